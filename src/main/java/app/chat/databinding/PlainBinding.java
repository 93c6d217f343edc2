package app.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * A binding of views only: it has no variables and observes no fields, so a rebind only clears the
 * pending flag.
 */
public abstract class PlainBinding extends ViewDataBinding {

    private boolean pending = true;

    protected PlainBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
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
