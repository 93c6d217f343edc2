/*
 * Holds one page of lounge tables with the total page count. Both stay null when never assigned.
 */
package com.torritra.models.lounge;

import java.util.List;

public class LoungeResponse {
    private List<LoungeTablesItem> loungeTables;
    private Integer totalPages;

    public List<LoungeTablesItem> getLoungeTables() {
        return loungeTables;
    }

    public Integer getTotalPages() {
        return totalPages;
    }
}
