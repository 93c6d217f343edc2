/*
 * Binds a layout whose views are found by id: a static map gives each view id a slot,
 * ViewDataBinding.mapBindings fills a nine-slot array from the root, and the private constructor
 * casts the slots into the base class's parameters. A dirtyFlags value tracks pending work, and
 * since no variables exist, executeBindings only clears it.
 */
package app.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.torritra.agchemsummit2022.R;
import com.torritra.theme.views.CustomThemeTextView;
import com.torritra.utils.CircularImageView;

public class PinnedChatBinding extends BasePinnedChatBinding  {

    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public long dirtyFlags = -1;

    // Maps view ids to their index in the bindings array
    static {
        viewIdIndexes.put(R.id.linMainPinned, 1);
        viewIdIndexes.put(R.id.collapsedPinChat, 2);
        viewIdIndexes.put(R.id.txtUserProfileName, 3);
        viewIdIndexes.put(R.id.txtPinnedConversation, 4);
        viewIdIndexes.put(R.id.expandedPinChat, 5);
        viewIdIndexes.put(R.id.imgProfile, 6);
        viewIdIndexes.put(R.id.txtPinnedBy, 7);
        viewIdIndexes.put(R.id.txtPinnedMessage, 8);
    }

    public PinnedChatBinding(
        DataBindingComponent bindingComponent, View root) {
        // The count 9 covers slots 0 to 8; the ids map to slots 1 to 8, and slot 0, which is not
        // in the map, is passed to the base as the AppBarLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdIndexes));
    }

    private PinnedChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (LinearLayout) bindings[5], (CircularImageView) bindings[6], (LinearLayout) bindings[1], (AppBarLayout) bindings[0], (CustomThemeTextView) bindings[7], (CustomThemeTextView) bindings[4], (CustomThemeTextView) bindings[8], (CustomThemeTextView) bindings[3]);
        rootView.setTag(null);
        // Tagging the root with this object lets DataBindingUtil.getBinding find this binding from
        // the root view.
        root.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to 1, so hasPendingBindings returns true until the requested rebind runs
        // executeBindings and clears it to 0.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads and writes of dirtyFlags are made under this binding's monitor, so a value set by
        // invalidateAll on one thread is seen by the other methods.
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
