package com.crashlytics.android;

/**
 * Stand-in for the crash-reporting kit, which is not served here: a kit that Fabric.with takes and
 * that does nothing.
 */
public class Crashlytics {
}
