package eh;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import gh.b_2;

/**
 * Builds a fragment's component once, from the component of the activity that hosts it.
 */
public final class e_2 {
    private final Fragment fragment;
    private volatile Object component;

    public e_2(Fragment fragment) {
        this.fragment = fragment;
    }

    public Object f() {
        if (component == null) {
            synchronized (this) {
                if (component == null) {
                    Object parent = ((b_2<?>) fragment.getActivity()).f();
                    component = ((Factory) parent).fragmentComponent(fragment);
                }
            }
        }
        return component;
    }

    /** The activity a context stands for, below any wrappers. */
    public static Context b(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    /** The activity level's way down to a fragment's component. */
    public interface Factory {
        Object fragmentComponent(Fragment fragment);
    }
}
