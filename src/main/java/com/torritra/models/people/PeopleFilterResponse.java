package com.torritra.models.people;

import java.util.List;

/** The options of the people filter: the people's categories and their tags. */
public class PeopleFilterResponse {
    private List<String> categories;
    private List<String> tags;

    public List<String> getCategories() {
        return categories;
    }

    public List<String> getTags() {
        return tags;
    }
}
