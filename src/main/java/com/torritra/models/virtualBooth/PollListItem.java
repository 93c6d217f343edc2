package com.torritra.models.virtualBooth;

import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;

/**
 * A poll of the poll list. The server sends its results as pollResultAPI: a list of PollResultSession for a
 * session's poll, else one JSON object, which the list keeps as pollResult.
 */
public class PollListItem {
    private String pollId;
    private String title;
    private Object pollResultAPI;
    private LinkedTreeMap<String, Object> pollResult;
    private ArrayList<GetOptionItem> option;

    public String getPollId() {
        return pollId;
    }

    public String getTitle() {
        return title;
    }

    /** The poll's answer options. */
    public ArrayList<GetOptionItem> getOption() {
        return option;
    }

    public Object getPollResultAPI() {
        return pollResultAPI;
    }

    public LinkedTreeMap<String, Object> getPollResult() {
        return pollResult;
    }

    public void setPollResult(LinkedTreeMap<String, Object> pollResult) {
        this.pollResult = pollResult;
    }
}
