package com.torritra.models.feeds;

/** A background template for a new post: its image's name, and whether it is the one picked. */
public class TemplateVo {
    private String name;
    private Boolean selected;

    public String getName() {
        return name;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
