/*
 * Sign-up screen that checks name, password and email, then posts name, email, password and gender
 * to the signup endpoint. On a success status it logs in at once with the same credentials through
 * its own loginAPI. That call stores the session and opens MainActivity the same way the login
 * screen does. The progress dialog raised in signupAPI stays up across both calls and is hidden
 * when login ends or either call fails. Text links open the login, privacy policy and terms
 * screens, and back must be pressed twice within three seconds to close.
 */
package com.tallanix.app.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.tallanix.app.databinding.RegisterLayoutBinding;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    private RegisterLayoutBinding registerLayoutBinding;
    private SessionManager sessionManager;
    /**
     * Armed by the first back press and cleared by a delayed task 3000 ms later. While it is true,
     * the next back press closes the screen.
     */
    private Boolean exit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.register_layout;
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        AndroidWindowSoftInputMode.assistActivity(this);

        registerLayoutBinding = (RegisterLayoutBinding) getBindObj();

        sessionManager = new SessionManager(this);

        // The included header is shared with the login screen; here it gets the sign-up title and
        // its back arrow is hidden below.
        registerLayoutBinding.registarionTopHeader.textviewHeader.setText(R.string.sign_up_for_tallanix);

        registerLayoutBinding.textviewLoginHere.setOnClickListener(this);
        registerLayoutBinding.buttonLetsGo.setOnClickListener(this);
        registerLayoutBinding.textviewTeamCondition.setOnClickListener(this);
        registerLayoutBinding.textviewPrivacyPolicy.setOnClickListener(this);

        Gone(registerLayoutBinding.registarionTopHeader.imageBackArrow);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.buttonLetsGo:
                // Values are trimmed here before sending.
                String name = registerLayoutBinding.edittextRegisterName.getText().toString().trim();
                String email = registerLayoutBinding.edittextRegisterEmail.getText().toString().trim();
                String password = registerLayoutBinding.edittextRegisterPassword.getText().toString().trim();
                // Gender is sent as typed; validateFields does not check it, so it can be empty.
                String gender = registerLayoutBinding.edittextRegisterGender.getText().toString().trim();

                if (validateFields()) {
                    if (isNetworkAvailable(this)) {
                        signupAPI(name, email, password, gender);
                    } else {
                        showNetworkAlert(this);
                    }
                }
                break;

            case R.id.imageBackArrow:

                onBackPressed();
                break;

            case R.id.textviewLoginHere:
                openActivity(LoginActivity.class);

                break;

            case R.id.textviewPrivacyPolicy:
                openActivity(PrivacyPolicyActivity.class);
                break;

            case R.id.textviewTeamCondition:
                openActivity(TermsAndConditionsActivity.class);
                break;
        }
    }

    /**
     * Shows the dialog and enqueues the signup call. On success the dialog is left up for
     * loginAPI's callbacks to hide; any other outcome hides it here.
     */
    public void signupAPI(final String name, final String email, final String password, String gender) {

        showDialog(Global.dialog_message);

        final Gson gson = new Gson();
        final JsonParser jsonParser = new JsonParser();

        final HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put(Global.KeyName, name);
        hashMap.put(Global.KeyEmail, email);
        hashMap.put(Global.KeyPassword, password);
        hashMap.put(Global.KeyGender, gender);

        final Call<RestResponse<UserDetailsModel>> call = apiInterface.signup((JsonObject) jsonParser.parse((gson.toJson(hashMap))));
        call.enqueue(new Callback<RestResponse<UserDetailsModel>>() {
            @Override
            public void onResponse(Call<RestResponse<UserDetailsModel>> call, Response<RestResponse<UserDetailsModel>> response) {

                RestResponse<UserDetailsModel> body = response.body();
                // Success is decided by the body status matching Global.KeySuccess. A non-2xx
                // reply has no body and shows its HTTP status text.
                String success = body != null ? body.getStatus() : null;
                if (Global.KeySuccess.equals(success)) {

                // The dialog stays visible; the login request's callbacks hide it.
                loginAPI(email, password);
                } else {
                    hideKeyBoard();
                    hideDialog();
                    // A non-2xx reply has no body, so the HTTP status text is shown instead.
                    showSnackBar(registerLayoutBinding.layoutMainRegister, body != null ? body.getMessage() : response.message());
                }
            }

            @Override
            public void onFailure(Call<RestResponse<UserDetailsModel>> call, Throwable t) {
                hideKeyBoard();
                hideDialog();
                showSnackBar(registerLayoutBinding.layoutMainRegister, t.getMessage());
            }
        });
    }

    /**
     * Same request and session storage as LoginActivity.loginAPI, but it shows no dialog, because
     * signupAPI's is still showing. Errors go to this screen's layout.
     */
    public void loginAPI(final String email, String password) {


        final Gson gson = new Gson();
        final JsonParser jsonParser = new JsonParser();

        final HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put(Global.KeyEmail, email);
        hashMap.put(Global.KeyPassword, password);

        final Call<RestResponse<UserDetailsModel>> call = apiInterface.login((JsonObject) jsonParser.parse((gson.toJson(hashMap))));
        call.enqueue(new Callback<RestResponse<UserDetailsModel>>() {
            @Override
            public void onResponse(Call<RestResponse<UserDetailsModel>> call, Response<RestResponse<UserDetailsModel>> response) {

                RestResponse<UserDetailsModel> body = response.body();
                // A non-2xx reply has no body and shows its HTTP status text.
                String success = body != null ? body.getStatus() : null;
                if (Global.KeySuccess.equals(success)) {
                    // The token is read from a response header. A missing header stores null.
                    String headerString = response.headers().get(Global.KeyToken);
                    sessionManager.storeUserDetails(response.body().getResult());
                    sessionManager.storeUserTokenKey(headerString);
                    sessionManager.storeLoginValue();
                    // Finishing removes the sign-up screen, so back from MainActivity does not
                    // return to it.
                    finish();
                    openActivity(MainActivity.class);

                }else {

                    showSnackBar(registerLayoutBinding.layoutMainRegister, body != null ? body.getMessage() : response.message());

                }
                hideKeyBoard();
                hideDialog();
            }

            @Override
            public void onFailure(Call<RestResponse<UserDetailsModel>> call, Throwable t) {
                hideKeyBoard();
                hideDialog();
                showSnackBar(registerLayoutBinding.layoutMainRegister, t.getMessage());
            }
        });
    }

    /**
     * Order differs from the login screen: name, password presence, password length, email
     * presence, email format. For example, an empty password together with a malformed email
     * reports only error_enterPassword.
     */
    private boolean validateFields(){

        boolean flag = false;

        if(!Validator.checkEmpty(registerLayoutBinding.edittextRegisterName)){
            hideKeyBoard();
            showSnackBar(registerLayoutBinding.layoutMainRegister,getString(R.string.error_enterName));
        }else if(!Validator.checkEmpty(registerLayoutBinding.edittextRegisterPassword)){
            hideKeyBoard();
            showSnackBar(registerLayoutBinding.layoutMainRegister,getString(R.string.error_enterPassword));
        }else if(!Validator.checkLength(registerLayoutBinding.edittextRegisterPassword)){
            hideKeyBoard();
            showSnackBar(registerLayoutBinding.layoutMainRegister,getString(R.string.error_passwordLenght));
        }else if(!Validator.checkEmpty(registerLayoutBinding.edittextRegisterEmail)){
            hideKeyBoard();
            showSnackBar(registerLayoutBinding.layoutMainRegister,getString(R.string.error_enterEmail));
        }else if(!Validator.checkEmail(registerLayoutBinding.edittextRegisterEmail)){
            hideKeyBoard();
            showSnackBar(registerLayoutBinding.layoutMainRegister,getString(R.string.error_validEmail));
        }else{
            flag = true;
        }
        return flag;
    }

    /**
     * Trace: a press at 0 s arms exit and shows the hint; a press at 2 s finishes the screen; with
     * no press until 4 s, the task has reset exit, so that press only re-arms it.
     */
    @Override
    public void onBackPressed() {
        if(exit){
            finish();
        }else{
            hideKeyBoard();
            showSnackBar(registerLayoutBinding.layoutMainRegister,getString(R.string.press_back_exit));
            exit = true;
            // a second back press within 3 seconds closes the screen
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exit = false;
                }
            }, 3000);
        }
    }
}
