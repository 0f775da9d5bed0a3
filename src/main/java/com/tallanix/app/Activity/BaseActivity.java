/*
 * Subclasses supply only a layout id and, if they need one, an onViewReady body; by the time
 * onViewReady runs, getBindObj() and apiInterface are already set. The Retrofit client reads
 * Global.BASE_URL at creation, so each activity talks to whatever base URL was current when it was
 * created. The other methods are shared helpers. The progress dialog is the only state they keep
 * between calls, and every showDialog and hideDialog pair works on that same dialog.
 */
package com.tallanix.app.Activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.tallanix.app.R;
import com.tallanix.app.RetroUtils.ApiInterface;
import com.tallanix.app.Utils.Global;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of every screen: binds the layout of getContentView(), creates the backend client and then
 * hands over to onViewReady().
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate and never again, so a later change to Global.BASE_URL reaches only
     * activities created afterwards.
     */
    protected ApiInterface apiInterface;
    private ViewDataBinding bindObj;
    /**
     * Null until the first showDialog; that instance is reused for every later message.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before onViewReady, which subclasses use to read the binding.
        bindObj = DataBindingUtil.setContentView(this, getContentView());
        apiInterface = new Retrofit.Builder()
                .baseUrl(Global.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiInterface.class);
        onViewReady(savedInstanceState, getIntent());
    }

    protected abstract int getContentView();

    protected void onViewReady(Bundle savedInstanceState, Intent intent) {
    }

    public ViewDataBinding getBindObj() {
        return bindObj;
    }

    public void showDialog(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void hideDialog() {
        // Does nothing before any showDialog or when the dialog is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showSnackBar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    public void hideKeyBoard() {
        View view = getCurrentFocus();
        // Without a focused view there is no window token to pass, so nothing is hidden.
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null NetworkInfo means no active network and counts as unavailable.
        return networkInfo != null && networkInfo.isConnected();
    }

    public void showNetworkAlert(Context context) {
        new AlertDialog.Builder(context)
                .setMessage(R.string.no_network)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public void openActivity(Class<?> activity) {
        startActivity(new Intent(this, activity));
    }

    public void Gone(View view) {
        view.setVisibility(View.GONE);
    }

    public void Visible(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
