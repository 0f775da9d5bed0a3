/*
 * Login screen that checks the email and password fields and, when the network is available, posts
 * them as JSON to the login endpoint through apiInterface. On a success status it stores the user
 * details, a token read from a response header and the logged-in flag in SessionManager, then
 * finishes and opens MainActivity. The forgot-password row opens ResetPasswordActivity, and the
 * header arrow opens RegisterActivity. The progress dialog raised before the call is hidden in
 * both the response and the failure callbacks.
 */
package com.tallanix.app.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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
import com.tallanix.app.databinding.LoginLayoutBinding;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned in onViewReady. The click handler and the network callbacks dereference it, so
     * onViewReady must run before either.
     */
    private LoginLayoutBinding loginLayoutBinding;
    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.login_layout;
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        AndroidWindowSoftInputMode.assistActivity(this);

        // The cast only works because getContentView returns R.layout.login_layout. Changing one
        // without the other throws ClassCastException.
        loginLayoutBinding = (LoginLayoutBinding) getBindObj();
        sessionManager = new SessionManager(this);


        loginLayoutBinding.loginTopHeader.textviewHeader.setText(R.string.login_to_tallanix);

        loginLayoutBinding.layoutForgotPasswords.setOnClickListener(this);
        loginLayoutBinding.buttonLoginMe.setOnClickListener(this);
        // On this screen the header's back arrow leads to registration rather than to the previous
        // screen.
        loginLayoutBinding.loginTopHeader.imageBackArrow.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.buttonLoginMe:
                // These trimmed strings are what gets sent. validateFields is passed the EditText
                // widgets, not these values.
                String email = loginLayoutBinding.edittextLoginEmail.getText().toString().trim();
                String password = loginLayoutBinding.edittextLoginPassword.getText().toString().trim();
                // The network is checked only after validation passes, so field errors still show
                // while offline.
                if (validateFields()) {
                    if (isNetworkAvailable(this)) {
                        loginAPI(email, password);
                    } else {
                        showNetworkAlert(this);
                    }
                }
                break;

            case R.id.layoutForgotPasswords:
                openActivity(ResetPasswordActivity.class);
                break;

            case  R.id.imageBackArrow:

                openActivity(RegisterActivity.class);
                break;
        }
    }

    /**
     * Builds the request body, enqueues the call asynchronously and returns at once. The result
     * arrives in one of the two callbacks, each of which clears the dialog shown here.
     */
    public void loginAPI(final String email, String password) {

        showDialog(Global.dialog_message);

        final Gson gson = new Gson();
        final JsonParser jsonParser = new JsonParser();

        final HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put(Global.KeyEmail, email);
        hashMap.put(Global.KeyPassword, password);

        // The map goes to a JSON string and is parsed back into a JsonObject, giving a body of two
        // string properties keyed by Global.KeyEmail and Global.KeyPassword.
        final Call<RestResponse<UserDetailsModel>> call = apiInterface.login((JsonObject)jsonParser.parse((gson.toJson(hashMap))));
        call.enqueue(new Callback<RestResponse<UserDetailsModel>>() {
            @Override
            public void onResponse(Call<RestResponse<UserDetailsModel>> call, Response<RestResponse<UserDetailsModel>> response) {

                RestResponse<UserDetailsModel> body = response.body();
                // Success is decided by the body status matching Global.KeySuccess, not by the
                // HTTP code alone. A non-2xx reply has no body and shows its HTTP status text.
                String success = body != null ? body.getStatus() : null;
                if (Global.KeySuccess.equals(success)) {
                    // The token comes from a response header, not the body. If that header is
                    // absent, get returns null and null is stored.
                    String headerString = response.headers().get(Global.KeyToken);
                    sessionManager.storeUserDetails(response.body().getResult());
                    sessionManager.storeUserTokenKey(headerString);
                    sessionManager.storeLoginValue();
                    // Finishing first takes the login screen off the back stack, so back from
                    // MainActivity does not return here.
                    finish();
                    openActivity(MainActivity.class);

                }else {

                    showSnackBar(loginLayoutBinding.layoutMainLogin, body != null ? body.getMessage() : response.message());

                }
                // Runs on both the success and the error branch.
                hideKeyBoard();
                hideDialog();
            }

            @Override
            public void onFailure(Call<RestResponse<UserDetailsModel>> call, Throwable t) {
                hideKeyBoard();
                hideDialog();
                // Covers transport failures with no HTTP reply; the snack bar shows the
                // throwable's message.
                showSnackBar(loginLayoutBinding.layoutMainLogin, t.getMessage());
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure, which shows its snack bar and returns
     * false. For example, an empty email shows error_enterEmail and the password is not looked at.
     */
    private boolean validateFields(){

        boolean flag = false;

        if (!Validator.checkEmpty(loginLayoutBinding.edittextLoginEmail)) {

            hideKeyBoard();
            showSnackBar(loginLayoutBinding.layoutMainLogin, getString(R.string.error_enterEmail));

        }else if (!Validator.checkEmail(loginLayoutBinding.edittextLoginEmail)) {

            hideKeyBoard();
            showSnackBar(loginLayoutBinding.layoutMainLogin, getString(R.string.error_validEmail));

        }else if (!Validator.checkEmpty(loginLayoutBinding.edittextLoginPassword)) {

            hideKeyBoard();
            showSnackBar(loginLayoutBinding.layoutMainLogin, getString(R.string.error_enterPassword));

        }else if (!Validator.checkLength(loginLayoutBinding.edittextLoginPassword)) {

            hideKeyBoard();
            showSnackBar(loginLayoutBinding.layoutMainLogin, getString(R.string.error_passwordLenght));

        }else{
            flag = true;
        }

        return flag;
    }

}
