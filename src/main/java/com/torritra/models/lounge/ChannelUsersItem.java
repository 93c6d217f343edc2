/*
 * Describes one user in a lounge channel: the user id, names, profile pictures, and the
 * loungeChannelId and loungeChannelUserId values. Every field is private and has only a getter, so
 * the values are read-only here.
 */
package com.torritra.models.lounge;

import com.torritra.models.onboarding.ProfilePictures;

public class ChannelUsersItem {
    private String userId;
    private String firstName;
    private String lastName;
    private ProfilePictures profilePictures;
    private String loungeChannelId;
    private String loungeChannelUserId;

    public String getUserId() {
        return userId;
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

    public String getLoungeChannelId() {
        return loungeChannelId;
    }

    public String getLoungeChannelUserId() {
        return loungeChannelUserId;
    }
}
