package app.onboarding.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The remove button of one row of a repeatable profile field: takes the row out of the container
 * and shows the "add another" button again once fewer than limit rows remain. The row's input is
 * emptied first, so that its watcher stores the field's value from the rows that stay.
 */
public final class ChildViewClickListener implements View.OnClickListener {
    public final LinearLayout containerLayout;
    public final int limit;
    public final TextView buttonView;

    public ChildViewClickListener(LinearLayout containerLayout, int limit, TextView buttonView) {
        this.containerLayout = containerLayout;
        this.limit = limit;
        this.buttonView = buttonView;
    }

    @Override
    public void onClick(View v) {
        View row = v;
        ViewParent parent = v.getParent();
        while (parent instanceof View && parent != containerLayout) {
            row = (View) parent;
            parent = parent.getParent();
        }
        if (parent == containerLayout) {
            for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
                View child = ((ViewGroup) row).getChildAt(i);
                if (child instanceof EditText) ((EditText) child).setText("");
            }
            containerLayout.removeView(row);
        }
        if (containerLayout.getChildCount() < limit) {
            buttonView.setVisibility(View.VISIBLE);
        }
    }
}
