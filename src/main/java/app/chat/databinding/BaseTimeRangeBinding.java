/*
 * Keeps a start-time and an end-time field for a subclass layout; the constructor takes the end
 * field before the start field, so arguments passed in reading order would swap them.
 */
package app.chat.databinding;

import android.view.View;
import android.widget.EditText;

public abstract class BaseTimeRangeBinding extends PlainBinding {

    public final EditText edtEndTime;
    public final EditText edtStartTime;

    protected BaseTimeRangeBinding(Object bindingComponent, View root, int localFieldCount,
            EditText edtEndTime, EditText edtStartTime) {
        super(bindingComponent, root, localFieldCount);
        this.edtEndTime = edtEndTime;
        this.edtStartTime = edtStartTime;
    }
}
