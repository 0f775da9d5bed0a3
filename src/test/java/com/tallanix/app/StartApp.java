package com.tallanix.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tallanix.app.Utils.Global;
import com.tallanix.stubs.BackendStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start, not a test of its own: runs the app in its host, Robolectric, with the
 * backend stand-in on loopback and Global.BASE_URL pointed at it. It launches the manifest's
 * launcher activity and then the screen that it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendStub backend = new BackendStub();
        Global.BASE_URL = backend.url();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        while (intent != null) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            System.out.println("Started " + activity.getLocalClassName() + ", backend at " + Global.BASE_URL);
            intent = shadowOf(activity).getNextStartedActivity();
        }
        backend.stop();
    }
}
