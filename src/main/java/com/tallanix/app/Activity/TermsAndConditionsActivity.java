package com.tallanix.app.Activity;

import android.content.Intent;
import android.os.Bundle;

import com.tallanix.app.R;
import com.tallanix.app.Utils.Global;
import com.tallanix.app.databinding.ActivityMainBinding;

/**
 * Shows the terms and conditions page shipped in the assets, on the layout of MainActivity.
 */
public class TermsAndConditionsActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        ((ActivityMainBinding) getBindObj()).webView.loadUrl(getPageUrl());
    }

    protected String getPageUrl() {
        return Global.TermsAndCondition_URL;
    }
}
