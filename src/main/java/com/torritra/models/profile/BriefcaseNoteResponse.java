/*
 * Wraps a list of BriefcaseNote entries and carries no page count.
 */
package com.torritra.models.profile;

import java.util.List;

public class BriefcaseNoteResponse {
    private List<BriefcaseNote> list;

    public List<BriefcaseNote> getList() {
        return list;
    }
}
