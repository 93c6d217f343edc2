/*
 * An exhibitor category name, Serializable so EventSubsectionsItem's category list can serialize.
 */
package com.torritra.models.statecall;

import java.io.Serializable;

public class CategoryListItem implements Serializable {
    private String exhibitorCategoryName;

    public String getExhibitorCategoryName() {
        return exhibitorCategoryName;
    }
}
