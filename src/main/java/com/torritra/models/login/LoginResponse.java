/*
 * Holds a member's id, first and last name, and profile pictures. The no-argument constructor
 * leaves every field null. The two-argument constructor fills only id and first name, leaving last
 * name and pictures null.
 */
package com.torritra.models.login;

import com.torritra.models.onboarding.ProfilePictures;

public class LoginResponse {
    private String id;
    private String firstName;
    private String lastName;
    private ProfilePictures profilePictures;

    public LoginResponse() {}

    /** The signed-in member as the app keeps them: id and first name. */
    public LoginResponse(String id, String firstName) {
        this.id = id;
        this.firstName = firstName;
    }

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public ProfilePictures getProfilePictures() {
        return profilePictures;
    }
}
