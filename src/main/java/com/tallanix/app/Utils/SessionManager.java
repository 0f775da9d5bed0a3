/*
 * Wraps the app's private SharedPreferences file to keep session data: user details stored as a
 * Gson JSON string, a token string and a logged-in flag. Each store method writes through the
 * editor and commits synchronously before returning.
 */
package com.tallanix.app.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.tallanix.app.Model.UserDetailsModel;

public class SessionManager {

    /**
     * This field is static, so each new SessionManager replaces the editor that every instance
     * writes through. All instances still edit the same file because PREF_NAME is fixed.
     */
    public static SharedPreferences.Editor editor;
    SharedPreferences pref;

    Context _context;

    int PRIVATE_MODE = Context.MODE_PRIVATE;


    public SessionManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(Global.PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public void storeUserDetails(UserDetailsModel userDetailsModel) {
        Gson gson = new Gson();
        String json = gson.toJson(userDetailsModel);
        editor.putString(Global.UserModelDetailsKey, json);
        editor.commit();
    }

    public UserDetailsModel getUserDetails() {
        Gson gson = new Gson();
        // When nothing has been stored, getString yields null and Gson's fromJson returns null for
        // null input, so callers get a null model.
        UserDetailsModel userDetailsModel = gson.fromJson(pref.getString(Global.UserModelDetailsKey, null), UserDetailsModel.class);
        return userDetailsModel;
    }

    public void storeUserTokenKey(String userToken) {
        editor.putString(Global.UserTokenKey, userToken);
        editor.commit();
    }

    public String getUserTokenKey() {
        return pref.getString(Global.UserTokenKey, "");
    }

    public void storeLoginValue() {
        editor.putBoolean(Global.IsLogin, true);
        editor.commit();
    }

    /**
     * Reads false until storeLoginValue has committed true, and no method here sets it back to
     * false.
     */
    public Boolean getLoginValue() {
        return pref.getBoolean(Global.IsLogin, false);
    }
}
