/*
 * Routes at once, with no user input, on the stored login flag, then finishes so that back does
 * not return to the splash.
 */
package com.tallanix.app.Activity;

import android.content.Intent;
import android.os.Bundle;

import com.tallanix.app.R;
import com.tallanix.app.Utils.SessionManager;

/**
 * The launcher: a logged-in user goes to MainActivity, anyone else to sign-up.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.splash_layout;
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        // The flag is read fresh from SessionManager on each launch.
        openActivity(new SessionManager(this).getLoginValue() ? MainActivity.class : RegisterActivity.class);
        finish();
    }
}
