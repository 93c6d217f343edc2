/*
 * Reacts to a tap on a poll's popup menu entry by asking the adapter's duplicate callback to
 * duplicate that poll. Both switch branches run the same steps, so actionType does not change the
 * result: the poll id at position is turned into a string, sent with two empty strings, the
 * localized ACTION_DUPLICATE label and a new empty option list, and the popup is dismissed once
 * the callback returns.
 */
package app.adapters;

import android.view.View;
import android.widget.PopupWindow;

import com.torritra.agchemsummit2022.R;
import com.torritra.models.virtualBooth.GetOptionItem;

import java.util.ArrayList;


public final class PollDuplicateListener implements View.OnClickListener {
    public final int actionType;
    public final PollOptionsAdapter adapter;
    public final int position;
    public final PopupWindow popupWindow;

    public PollDuplicateListener(PollOptionsAdapter pollOptionsAdapter, int i, PopupWindow popupWindow, int actionType) {
        this.actionType = actionType;
        this.adapter = pollOptionsAdapter;
        this.position = i;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0: {
                PollOptionsAdapter pollOptionsAdapter = this.adapter;
                int i = this.position;
                PopupWindow popupWindow = this.popupWindow;
                ArrayList<GetOptionItem> arrayList = new ArrayList<>();
                // duplicateCallback is dereferenced without a check, so it must be set before any
                // tap.
                PollOptionsAdapter.PollDuplicateCallback pollDuplicateCallback = pollOptionsAdapter.duplicateCallback;
                String valueOf = String.valueOf(pollOptionsAdapter.polls.get(i).getPollId());
                String string = pollOptionsAdapter.context.getResources().getString(R.string.ACTION_DUPLICATE);
                // Argument order: poll id, empty string, action label, empty option list, empty
                // string.
                pollDuplicateCallback.onAction(valueOf, "", string, arrayList, "");
                popupWindow.dismiss();
                return;
            }
            // Reached for any actionType but 0, with the same result.
            default: {
                PollOptionsAdapter pollOptionsAdapter = this.adapter;
                int i = this.position;
                PopupWindow popupWindow = this.popupWindow;
                ArrayList<GetOptionItem> arrayList = new ArrayList<>();
                PollOptionsAdapter.PollDuplicateCallback pollDuplicateCallback = pollOptionsAdapter.duplicateCallback;
                String valueOf = String.valueOf(pollOptionsAdapter.polls.get(i).getPollId());
                String string = pollOptionsAdapter.context.getResources().getString(R.string.ACTION_DUPLICATE);
                pollDuplicateCallback.onAction(valueOf, "", string, arrayList, "");
                popupWindow.dismiss();
                return;
            }
        }
    }
}
