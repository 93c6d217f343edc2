/*
 * Holds one profile id; Serializable for EventSubsectionsItem's list.
 */
package com.torritra.models.statecall;

import java.io.Serializable;

public class ShowProfileItem implements Serializable {
    private String mongodbId;

    public String getMongodbId() {
        return mongodbId;
    }
}
