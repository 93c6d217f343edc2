/*
 * Binds the phone-code row by having mapBindings collect its views into a four-slot array and
 * handing them, cast, to the superclass. It has no variables and observes no fields, so
 * executeBindings only clears the flag that invalidateAll sets.
 */
package app.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.torritra.agchemsummit2022.R;
import com.torritra.theme.views.CustomThemeDividerLine;
import com.torritra.theme.views.CustomThemeImageView;
import com.torritra.theme.views.CustomThemeTextView;

/** Binds phone_code_text_view: slot 0 is the root RelativeLayout, the container. */
public class PhoneCodeTextViewBindingImpl extends PhoneCodeTextViewBinding {

    /**
     * A view whose id appears here lands in that slot of the bindings array; an id the layout
     * lacks leaves its slot null, and the constructor's cast passes that null on.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.image, 1);
        VIEW_IDS.put(R.id.label, 2);
        VIEW_IDS.put(R.id.divider, 3);
    }

    /**
     * True from construction, so the first executePendingBindings call runs executeBindings.
     */
    private boolean pending = true;

    public PhoneCodeTextViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private PhoneCodeTextViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CustomThemeDividerLine) bindings[3], (CustomThemeImageView) bindings[1],
                (RelativeLayout) bindings[0], (CustomThemeTextView) bindings[2]);
        container.setTag(null);
        setRootTag(root);
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        return pending;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pending = true;
        }
        requestRebind();
    }

    @Override
    protected synchronized void executeBindings() {
        pending = false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
