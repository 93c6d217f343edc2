package com.torritra.models.feeds;

import java.util.List;

/** The preview of a link typed in a new post: the page's title, description and images. */
public class PreviewLinkResponse {
    private String title;
    private String description;
    private String ogImage;
    private List<String> images;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getOgImage() {
        return ogImage;
    }

    public List<String> getImages() {
        return images;
    }
}
