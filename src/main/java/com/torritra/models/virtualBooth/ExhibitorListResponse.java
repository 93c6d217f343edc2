/*
 * A page of exhibitor booths with the page count, a nullable Integer.
 */
package com.torritra.models.virtualBooth;

import java.util.List;

public class ExhibitorListResponse {
    private List<BravanoItem> bravano;
    private Integer totalPages;

    public List<BravanoItem> getBravano() {
        return bravano;
    }

    public Integer getTotalPages() {
        return totalPages;
    }
}
