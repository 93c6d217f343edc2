/*
 * Exposes one attendee's fields through getters only, with no setters or constructor, so each
 * value stays as it was filled in. The class holds a whole name as well as separate first and last
 * names, and it keeps an id, a userId and ids side by side.
 */
package com.torritra.models.chat;

public class Attendees {
    private String id;
    private String name;
    private String ids;
    private String userId;
    private String firstName;
    private String lastName;
    private String memberGroup;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIds() {
        return ids;
    }

    public String getUserId() {
        return userId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    /** The id of the member group the attendee is in. */
    public String getMemberGroup() {
        return memberGroup;
    }
}
