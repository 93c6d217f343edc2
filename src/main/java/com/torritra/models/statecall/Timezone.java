/*
 * An event time zone: its name and a description, both strings.
 */
package com.torritra.models.statecall;

public class Timezone {
    private String name;
    private String description;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
