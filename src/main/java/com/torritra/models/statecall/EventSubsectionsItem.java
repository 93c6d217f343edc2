/*
 * A subsection inside a web tab: its label, visibility, sort order and profile options as strings,
 * plus speaker categories, exhibitor categories and profile ids. It is Serializable, and so is
 * each list element type it holds, so a subsection can be serialized whole. Its flags are strings,
 * not booleans, and any of its lists may be null.
 */
package com.torritra.models.statecall;

import java.io.Serializable;
import java.util.List;

public class EventSubsectionsItem implements Serializable {
    private String visibleTo;
    private String label;
    private String eventSubectionMetaName;
    private String defaultSortOrder;
    private String showLoggedinProfileOnly;
    /**
     * Each entry carries only a profile's database id.
     */
    private List<ShowProfileItem> showProfile;
    private String segregateProfileIntoTabs;
    private List<SpeakerCategoryItem> speakerCategory;
    private List<CategoryListItem> categoryList;

    public String getVisibleTo() {
        return visibleTo;
    }

    public String getLabel() {
        return label;
    }

    public String getEventSubectionMetaName() {
        return eventSubectionMetaName;
    }

    public String getDefaultSortOrder() {
        return defaultSortOrder;
    }

    public String getShowLoggedinProfileOnly() {
        return showLoggedinProfileOnly;
    }

    public List<ShowProfileItem> getShowProfile() {
        return showProfile;
    }

    public String getSegregateProfileIntoTabs() {
        return segregateProfileIntoTabs;
    }

    public List<SpeakerCategoryItem> getSpeakerCategory() {
        return speakerCategory;
    }

    public List<CategoryListItem> getCategoryList() {
        return categoryList;
    }
}
