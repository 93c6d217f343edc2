package com.torritra.models.login;

import com.torritra.models.onboarding.ProfilePictures;

public class LoginResponse {
    private String id;
    private String firstName;
    private ProfilePictures profilePictures;

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public ProfilePictures getProfilePictures() {
        return profilePictures;
    }
}
