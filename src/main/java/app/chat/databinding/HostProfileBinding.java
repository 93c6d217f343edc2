/*
 * Binds a small host profile layout whose only mapped view, the image with id imgHost, is passed
 * to HostProfileBindingBase. Dirty state is a single long guarded by synchronizing on the binding.
 * invalidateAll sets it and requests a rebind, and executeBindings only clears it because the
 * layout binds no expressions.
 */
package app.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.torritra.agchemsummit2022.R;

public class HostProfileBinding extends HostProfileBindingBase {

    public static final SparseIntArray VIEW_IDS;

    static {
        // Slot 1 holds imgHost; slot 0 is the root LinearLayout.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.imgHost, 1);
    }

    public long mDirtyFlags = -1L;

    public HostProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots and no included layouts, hence the null in place of an IncludedLayouts table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private HostProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] must be the imgHost view, since the cast fails if that slot holds another
        // type.
        super(bindingComponent, root, 0
                , (com.torritra.utils.CircularImageView) bindings[1]
        );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Lets the binding be found again from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, which makes hasPendingBindings return false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
}
