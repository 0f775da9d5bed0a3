/*
 * Shows a screen where the user types an email address, checks it locally and posts it to the
 * reset-password endpoint, then reports the outcome in a modal dialog. onViewReady takes the
 * layout binding from getBindObj and routes the header back arrow and the reset button to onClick.
 * The reset button runs validateFields, then a network check, then ResetAPI. ResetAPI's Retrofit
 * callback calls showDialog with flag 1 when the response status equals "success" and with flag 0
 * otherwise. The flag 1 dialog's button leaves for the login screen, while the flag 0 button only
 * closes the dialog.
 */
package com.tallanix.app.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tallanix.app.Model.UserDetailsModel;
import com.tallanix.app.R;
import com.tallanix.app.RetroUtils.RestResponse;
import com.tallanix.app.Utils.AndroidWindowSoftInputMode;
import com.tallanix.app.Utils.Global;
import com.tallanix.app.Utils.SessionManager;
import com.tallanix.app.Utils.Validator;
import com.tallanix.app.databinding.ResetPasswordDialogBinding;
import com.tallanix.app.databinding.ResetPasswordLayoutBinding;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener {

    private ResetPasswordLayoutBinding resetPasswordLayoutBinding;
    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.reset_password_layout;
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        AndroidWindowSoftInputMode.assistActivity(this);
        // The binding must be fetched here before the header and button are touched below, and
        // onClick, ResetAPI and validateFields all read this field, so they depend on onViewReady
        // having run first.
        resetPasswordLayoutBinding = (ResetPasswordLayoutBinding) getBindObj();
        sessionManager = new SessionManager(this);
        resetPasswordLayoutBinding.resetTopHeader.textviewHeader.setText(R.string.reset_your_password);
        resetPasswordLayoutBinding.resetTopHeader.imageBackArrow.setOnClickListener(this);
        resetPasswordLayoutBinding.buttonResetPassword.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.buttonResetPassword:
                // The trimmed text is only what gets sent; validateFields checks the EditText
                // itself.
                String emailAddress = resetPasswordLayoutBinding.edittextResetEmail.getText().toString().trim();
                if (validateFields()) {
                    // The network check runs only after both field checks pass, and with no
                    // network no request is made.
                    if (isNetworkAvailable(this)) {
                        ResetAPI(emailAddress);
                    } else {
                        showNetworkAlert(this);
                    }
                }

                break;
            case R.id.imageBackArrow:
                // Opens login through openActivity without calling finish, unlike the success path
                // in showDialog.
                openActivity(LoginActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the one-argument loading dialog inherited from the base class, sends the email, and on
     * either callback calls hideDialog.
     */
    public void ResetAPI(String emailAddress) {
        showDialog(Global.dialog_message);
        JsonParser jsonParser = new JsonParser();
        Gson gson = new Gson();
        HashMap<String, Object> map = new HashMap<>();
        map.put(Global.KeyEmail, emailAddress);

        Call<RestResponse<UserDetailsModel>> call = apiInterface.resetPassword((JsonObject) jsonParser.parse(gson.toJson(map)));
        call.enqueue(new Callback<RestResponse<UserDetailsModel>>() {
            @Override
            public void onResponse(Call<RestResponse<UserDetailsModel>> call, Response<RestResponse<UserDetailsModel>> response) {
                RestResponse<UserDetailsModel> body = response.body();
                // A missing body gives a null status, and KeySuccess.equals(null) is false, so
                // that case falls through to the error dialog without throwing.
                String success = body != null ? body.getStatus() : null;
                if (Global.KeySuccess.equals(success)) {
                    showDialog(getString(R.string.reset_password_success), 1);
                } else {
                    showDialog(getString(R.string.reset_password_error), 0);
                }
                // Runs after the result dialog has been built and shown.
                hideKeyBoard();
                hideDialog();
            }

            @Override
            public void onFailure(Call<RestResponse<UserDetailsModel>> call, Throwable t) {
                // Transport failures report the throwable's message in a snackbar instead of a
                // result dialog.
                hideDialog();
                showSnackBar(resetPasswordLayoutBinding.layoutMainreset, t.getMessage());
            }
        });
    }

    /**
     * Returns true only when the field is non-empty and passes the email format check. The empty
     * check comes first, so blank input gets the enter-email message rather than the valid-email
     * one. Each failure hides the keyboard before showing its snackbar.
     */
    private boolean validateFields() {
        boolean validation = false;
        if (!Validator.checkEmpty(resetPasswordLayoutBinding.edittextResetEmail)) {
            hideKeyBoard();
            showSnackBar(resetPasswordLayoutBinding.layoutMainreset, getString(R.string.error_enterEmail));
        } else if (!Validator.checkEmail(resetPasswordLayoutBinding.edittextResetEmail)) {
            hideKeyBoard();
            showSnackBar(resetPasswordLayoutBinding.layoutMainreset, getString(R.string.error_validEmail));
        } else {
            validation = true;
        }
        return validation;
    }

    /**
     * Builds an untitled dialog from reset_password_dialog with the given message. Flag 0 hides
     * the email-sent label, and its button only dismisses the dialog. Any other flag shows the
     * label, and its button dismisses the dialog, finishes this activity and opens login.
     */
    public void showDialog(String message, int flag) {
        final ResetPasswordDialogBinding resetPasswordDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.reset_password_dialog, null, false);
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches are ignored, so the continue button is the only way
        // out.
        dialog.setCancelable(false);
        dialog.setContentView(resetPasswordDialogBinding.getRoot());
        resetPasswordDialogBinding.textviewResetLabel.setText(message);
        resetPasswordDialogBinding.buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag == 0) {
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                    // Finishing here means back from the login screen does not return to this
                    // screen.
                    finish();
                    openActivity(LoginActivity.class);
                }
            }
        });
        if (flag == 0) {
            Gone(resetPasswordDialogBinding.textviewemailSentLabel);
        } else {
            Visible(resetPasswordDialogBinding.textviewemailSentLabel);
        }
        dialog.show();
    }
}
