/*
 * Holds one page of notification rows with the total page count and two separate counters,
 * userNotCount and orgNotCount. Every count is a boxed Integer that stays null when absent.
 */
package com.torritra.models.notification;

import java.util.List;

public class NotificationResponse {
    private List<ListItem> list;
    private Integer userNotCount;
    private Integer orgNotCount;
    private Integer totalPages;

    public List<ListItem> getList() {
        return list;
    }

    public Integer getUserNotCount() {
        return userNotCount;
    }

    public Integer getOrgNotCount() {
        return orgNotCount;
    }

    public Integer getTotalPages() {
        return totalPages;
    }
}
