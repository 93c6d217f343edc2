/*
 * A speaker category id and name, Serializable for use inside EventSubsectionsItem.
 */
package com.torritra.models.statecall;

import java.io.Serializable;

public class SpeakerCategoryItem implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
