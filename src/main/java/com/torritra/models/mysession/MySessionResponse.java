package com.torritra.models.mysession;

import java.util.List;

public class MySessionResponse {
    private List<Object> scheduleAgenda;
    private Integer totalPages;

    public List<Object> getScheduleAgenda() {
        return scheduleAgenda;
    }

    public Integer getTotalPages() {
        return totalPages;
    }
}
