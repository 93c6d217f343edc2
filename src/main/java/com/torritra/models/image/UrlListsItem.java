package com.torritra.models.image;

/** One file of an upload's answer: the name the server stored it under. */
public class UrlListsItem {
    private String fileName;

    public String getFileName() {
        return fileName;
    }
}
