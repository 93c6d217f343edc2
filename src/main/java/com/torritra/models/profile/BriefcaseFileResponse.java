/*
 * Holds one page of BriefcaseFileItem entries with the total page count. Both stay null when
 * absent.
 */
package com.torritra.models.profile;

import java.util.List;

public class BriefcaseFileResponse {
    private Integer totalPages;
    private List<BriefcaseFileItem> list;

    public Integer getTotalPages() {
        return totalPages;
    }

    public List<BriefcaseFileItem> getList() {
        return list;
    }
}
