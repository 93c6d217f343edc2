/*
 * Copies the text of one poll option's `EditText` into the matching `GetOptionItem` when the field
 * loses focus. The item is found by a group index into `PollOptionsAdapter.items` and an option
 * index into that group's option list. Gaining focus changes nothing.
 */
package app.adapters;

import android.view.View;
import android.widget.EditText;

import com.torritra.models.virtualBooth.GetOptionItem;

import java.util.ArrayList;


public final class OptionEditFocusListener implements View.OnFocusChangeListener {
    /**
     * Both indices are fixed at construction and must still be inside the lists when focus is
     * lost.
     */
    public final int groupIndex;
    public final EditText editText;
    public final PollOptionsAdapter owner;
    public final int optionIndex;

    public OptionEditFocusListener(EditText editText, PollOptionsAdapter pollOptionsAdapter, int groupIndex, int optionIndex) {
        this.editText = editText;
        this.owner = pollOptionsAdapter;
        this.groupIndex = groupIndex;
        this.optionIndex = optionIndex;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        EditText editText = this.editText;
        PollOptionsAdapter pollOptionsAdapter = this.owner;
        int group = this.groupIndex;
        int option = this.optionIndex;
        // store the typed title once the field loses focus
        if (!hasFocus && editText.getText().toString().length() > 0) {
            // An empty field skips this block, so clearing the text keeps the item's previous
            // title instead of storing "".
            ArrayList<GetOptionItem> options = pollOptionsAdapter.items.get(group).getOption();
            GetOptionItem getOptionItem = null;
            // A group without an option list, or a null entry at the index, is skipped without
            // error.
            if (options != null) {
                getOptionItem = options.get(option);
            }
            if (getOptionItem != null) {
                getOptionItem.setTitle(editText.getText().toString());
            }
        }
    }
}
