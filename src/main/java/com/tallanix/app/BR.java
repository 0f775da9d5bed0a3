/*
 * Binding resource ids; only _all, 0, the index into DataBinderMapper's key table.
 */
package com.tallanix.app;

public class BR {
    public static final int _all = 0;
}
