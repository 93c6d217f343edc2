/*
 * Describes one lounge table: its id, image, type, capacity, topic, name, source id and the
 * ChannelUsersItem entries seated at it.
 */
package com.torritra.models.lounge;

import java.util.List;

public class LoungeTablesItem {
    private String id;
    private String loungeImage;
    private String tableType;
    /**
     * Capacity is held as text, so callers must parse it before comparing counts.
     */
    private String capacity;
    private String topic;
    private String tableName;
    /**
     * This is a primitive int, so it reads 0 rather than null when never assigned, unlike the
     * String fields.
     */
    private int sourceId;
    private List<ChannelUsersItem> channelUsers;

    public String getId() {
        return id;
    }

    public String getLoungeImage() {
        return loungeImage;
    }

    public String getTableType() {
        return tableType;
    }

    public String getCapacity() {
        return capacity;
    }

    public String getTopic() {
        return topic;
    }

    public String getTableName() {
        return tableName;
    }

    public int getSourceId() {
        return sourceId;
    }

    public List<ChannelUsersItem> getChannelUsers() {
        return channelUsers;
    }
}
