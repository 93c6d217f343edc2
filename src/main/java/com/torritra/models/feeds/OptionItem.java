/*
 * One poll option: its id, name and vote count, all read-only; the count may be null.
 */
package com.torritra.models.feeds;

public class OptionItem {
    private String id;
    private String name;
    private Integer voteCount;

    public String getName() {
        return name;
    }

    public Integer getVoteCount() {
        return voteCount;
    }

    public String getId() {
        return id;
    }
}
