/*
 * Holds one selectable name. getSelected and isSelected return the same boxed Boolean, which stays
 * null until it is set.
 */
package com.torritra.models.onboarding;

public class IndustryItem {
    private String name;
    private Boolean selected;

    public String getName() {
        return name;
    }

    public Boolean getSelected() {
        return selected;
    }

    public Boolean isSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
