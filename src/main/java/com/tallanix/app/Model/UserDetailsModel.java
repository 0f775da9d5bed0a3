package com.tallanix.app.Model;

/**
 * The user as the backend sends it; the field names are the JSON keys that Global names.
 */
public class UserDetailsModel {

    private String name;
    private String email;
    private String profile_pic;
    private String code;
    private String points;

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    public String getCode() {
        return code;
    }

    public String getPoints() {
        return points;
    }
}
