/*
 * Wraps a base context and answers layout-inflater requests with an inflater cloned into this
 * wrapper, so views inflated through it get the wrapper as their context. Every other service
 * comes from the base. The inflater is cloned from the given inflater when one is passed in;
 * otherwise it is cloned from the base context on first request.
 */
package components;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/**
 * The context an injected fragment hands out: its host's context, with an inflater bound to it.
 */
public final class FragmentContextWrapper extends ContextWrapper {
    private LayoutInflater inflater;

    public FragmentContextWrapper(Context base, Fragment fragment) {
        super(base);
    }

    public FragmentContextWrapper(LayoutInflater inflater, Fragment fragment) {
        super(inflater.getContext());
        this.inflater = inflater.cloneInContext(this);
    }

    @Override
    public Object getSystemService(String name) {
        if (!LAYOUT_INFLATER_SERVICE.equals(name)) {
            return super.getSystemService(name);
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(getBaseContext()).cloneInContext(this);
        }
        return inflater;
    }
}
