/*
 * Declares the Retrofit endpoints. Each one POSTs a JsonObject body to a path relative to the
 * client's base URL and returns a RestResponse wrapping UserDetailsModel.
 */
package com.tallanix.app.RetroUtils;

import com.google.gson.JsonObject;
import com.tallanix.app.Model.UserDetailsModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ApiInterface {

    @POST("signup")
    Call<RestResponse<UserDetailsModel>> signup(@Body JsonObject signUpJson);

    /**
     * Only login sends explicit JSON Content-type and Accept headers.
     */
    @Headers({"Content-type: application/json", "Accept: application/json"})
    @POST("login")
    Call<RestResponse<UserDetailsModel>> login(@Body JsonObject loginJson);

    /**
     * ResetPasswordActivity calls this with a body holding a single "email" key.
     */
    @POST("reset-password")
    Call<RestResponse<UserDetailsModel>> resetPassword(@Body JsonObject resetPasswordJson);
}
