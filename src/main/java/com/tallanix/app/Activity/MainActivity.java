/*
 * Main screen that loads Global.APP_URL in a WebView with JavaScript enabled. It sends the stored
 * user profile fields and the session token as extra HTTP headers on that first load. It starts
 * Crashlytics, hides the top header and shows the progress dialog while each page loads.
 */
package com.tallanix.app.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.crashlytics.android.Crashlytics;
import com.tallanix.app.Model.UserDetailsModel;
import com.tallanix.app.R;
import com.tallanix.app.Utils.Global;
import com.tallanix.app.Utils.SessionManager;
import com.tallanix.app.databinding.ActivityMainBinding;

import io.fabric.sdk.android.Fabric;

import java.util.HashMap;
import java.util.Map;

public  class MainActivity extends BaseActivity  {


    private ActivityMainBinding activityMainBinding;

    SessionManager sessionManager;

    /**
     * Copied from the session in onViewReady and used only to build the request headers.
     */
    String  name,profile_pic,code,user_email,points,user_token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {

        return R.layout.activity_main;
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);

        Fabric.with(this, new Crashlytics());

        activityMainBinding = (ActivityMainBinding) getBindObj();

        sessionManager = new SessionManager(this);

        Gone(activityMainBinding.mainTopHeaderLayout);

        // Relies on login having stored details. If this returns null, the getter calls below
        // throw NullPointerException.
        UserDetailsModel userDetailsModel = sessionManager.getUserDetails();

       name  = userDetailsModel.getName();
       user_token  = sessionManager.getUserTokenKey();
       user_email  = userDetailsModel.getEmail();
       profile_pic = userDetailsModel.getProfile_pic();
       code  = userDetailsModel.getCode();
       points = userDetailsModel.getPoints();


        activityMainBinding.webView.getSettings().setJavaScriptEnabled(true);


        // The start and finish callbacks pair a show and a hide of the same dialog for each page
        // load.
        activityMainBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                showDialog(Global.dialog_message);
                super.onPageStarted(view, url, favicon);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                hideDialog();
                super.onPageFinished(view, url);
            }
        });


        // These headers go only with this loadUrl request; WebView does not add them to later
        // navigations the page makes.
        final Map<String, String> extraHeaders = new HashMap<>();

        extraHeaders.put(Global.KeyName, name);
        extraHeaders.put(Global.KeyUserToken, user_token);
        extraHeaders.put(Global.KeyUserEmail, user_email);
        extraHeaders.put(Global.KeyProfilePic, profile_pic);
        extraHeaders.put(Global.KeyCode, code);
        extraHeaders.put(Global.KeyPoints, points);

       activityMainBinding.webView.loadUrl(Global.APP_URL, extraHeaders);
    }

}
