package com.torritra.models.meeting;

import java.util.List;

public class Meetings {
    private List<Object> listitem;
    private Integer totalPages;

    public List<Object> getListitem() {
        return listitem;
    }

    public Integer getTotalPages() {
        return totalPages;
    }
}
