package com.torritra.models.people;

/** The name part of a member's profile. */
public class UserInfo {
    private String firstName;
    private String lastName;
    private String name;

    public String getName() {
        return name;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
