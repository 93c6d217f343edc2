/*
 * Binds a layout with two EditTexts: the static map places their ids in slots 1 and 2, mapBindings
 * fills a three-slot array from the root, and the constructor passes those two slots to the base.
 * As in the other bindings, dirtyFlags flags pending work and executeBindings only clears it.
 */
package app.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torritra.agchemsummit2022.R;

public class TimeRangeBinding extends BaseTimeRangeBinding  {

    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public long dirtyFlags = -1;

    // Maps view ids to their index in the bindings array
    static {
        viewIdIndexes.put(R.id.edtStartTime, 1);
        viewIdIndexes.put(R.id.edtEndTime, 2);
    }

    public TimeRangeBinding(
        DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdIndexes));
    }

    private TimeRangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, edtEndTime, is passed before slot 1, edtStartTime, so the base's parameter
        // order, not the slot numbers, decides which field each EditText fills.
        super(bindingComponent, root, 0, (EditText) bindings[2], (EditText) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized ( this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized ( this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized ( this) {
            dirtyFlags = 0;

        }
    }

}
