/*
 * Holds app-wide string constants as non-final statics: service base URLs, pages served from the
 * bundled assets folder, the preference file name and its keys, and the JSON field names used in
 * request bodies and response checks.
 */
package com.tallanix.app.Utils;

public class Global {

    public static String APP_URL = "http://ios.dist.appvendor.example";
    public static String BASE_URL = "https://canvas.appvendor.example/data/user/";
    public static String TermsAndCondition_URL = "file:///android_asset/terms_conditions.html";
    public static String PrivacyPolicy_URL = "file:///android_asset/privacy_policy.html";
    public static String dialog_message = "Loading";

    /**
     * This is the SharedPreferences file that SessionManager opens in private mode.
     */
    public static String PREF_NAME = "TallanixDetail";

    public static String UserModelDetailsKey = "userDetailsModel";
    public static String UserTokenKey = "userTokenModel";
    public static String IsLogin = "IsLogin";

    /**
     * ResetPasswordActivity compares a response's status to this value to decide between its
     * success and error dialogs.
     */
    public static String KeySuccess = "success";
    public static String KeyToken = "token";
    public static String KeyName = "name";
    public static String KeyEmail = "email";
    public static String KeyPassword = "password";
    public static String KeyGender = "gender";
    public static String KeyUserToken = "user_token";
    public static String KeyUserEmail = "user_email";
    public static String KeyProfilePic = "profile_pic";
    public static String KeyCode = "code";
    public static String KeyPoints = "points";

}
