/*
 * Binds a layout through id lookup: a static map assigns ids to slots 1 to 9,
 * ViewDataBinding.mapBindings fills a ten-slot array from the root, and the private constructor
 * casts the slots into the base class's parameters in that class's own order. dirtyFlags records
 * pending work, which executeBindings clears without setting any values.
 */
package app.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torritra.agchemsummit2022.R;

public class SessionItemBinding extends BaseSessionItemBinding  {

    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public long dirtyFlags = -1;

    // Maps view ids to their index in the bindings array
    static {
        viewIdIndexes.put(R.id.relSessionItemMain, 1);
        viewIdIndexes.put(R.id.linSessionTime, 2);
        viewIdIndexes.put(R.id.txtSessionTime, 3);
        viewIdIndexes.put(R.id.txtSessionLive, 4);
        viewIdIndexes.put(R.id.linSessionName, 5);
        viewIdIndexes.put(R.id.txtSessionName, 6);
        viewIdIndexes.put(R.id.linSessionPeople, 7);
        viewIdIndexes.put(R.id.linSessionBtns, 8);
        viewIdIndexes.put(R.id.btnJoinSession, 9);
    }

    public SessionItemBinding(
        DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdIndexes));
    }

    private SessionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 9, 4 and 3 go to the base as plain View, so the base receives no narrower type for
        // them; slot 0, absent from the id map, is not passed and is only cleared of its tag on
        // the next line.
        super(bindingComponent, root, 0, (View) bindings[9], (LinearLayout) bindings[8], (LinearLayout) bindings[5], (LinearLayout) bindings[7], (RelativeLayout) bindings[2], (RelativeLayout) bindings[1], (View) bindings[4], (TextView) bindings[6], (View) bindings[3]);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty with flag value 1 and requests a rebind, so hasPendingBindings
        // reports true until executeBindings runs.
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
