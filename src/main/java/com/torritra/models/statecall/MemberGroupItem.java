/*
 * A member group of the event, with its attendance type, id, type and name, all nullable strings.
 */
package com.torritra.models.statecall;

public class MemberGroupItem {
    private String attendanceType;
    private String id;
    private String type;
    private String name;

    public String getAttendanceType() {
        return attendanceType;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
