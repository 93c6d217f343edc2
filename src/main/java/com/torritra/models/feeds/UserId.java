/*
 * Holds a user's id and name parts; getName builds the display name from them.
 */
package com.torritra.models.feeds;

public class UserId {
    private String id;
    private String firstName;
    private String lastName;

    public String getName() {
        // With a null last name only the first name is returned; first "A" and last "B" give "A
        // B".
        return firstName + (lastName == null ? "" : " " + lastName);
    }

    public String getId() {
        return id;
    }
}
