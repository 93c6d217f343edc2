package components;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

/**
 * Builds a fragment's component once, from the component of the activity that hosts it.
 */
public final class FragmentComponentManager {
    private final Fragment fragment;
    private volatile Object component;

    public FragmentComponentManager(Fragment fragment) {
        this.fragment = fragment;
    }

    public Object getComponent() {
        if (component == null) {
            synchronized (this) {
                if (component == null) {
                    Object parent = ((ComponentOwner<?>) fragment.getActivity()).getComponent();
                    component = ((Provider) parent).fragmentComponent(fragment);
                }
            }
        }
        return component;
    }

    /** The activity a context stands for, below any wrappers. */
    public static Context findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    /** The activity level's way down to a fragment's component. */
    public interface Provider {
        Object fragmentComponent(Fragment fragment);
    }
}
