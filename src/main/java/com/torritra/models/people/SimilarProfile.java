package com.torritra.models.people;

import com.torritra.models.virtualBooth.MembersItem;

import java.util.List;

/** Members recommended next to a profile. */
public class SimilarProfile {
    private List<MembersItem> recomendedList;

    public List<MembersItem> getRecomendedList() {
        return recomendedList;
    }
}
