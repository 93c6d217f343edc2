/*
 * Carries a title plus selection state for adapters.OptionListAdapter.
 */
package com.torritra.models.virtualBooth;

/** An answer option of a poll. */
public class GetOptionItem implements adapters.OptionListAdapter.Option {
    private String title;
    /**
     * Transient, so Gson skips it, and a parsed option starts unselected.
     */
    private transient boolean selected;

    public boolean isSelected() {
        return selected;
    }

    /**
     * Overrides the setter that the adapter's Option interface declares.
     */
    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
