package dh;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import gh.b_2;

/**
 * Finds the view-model factory that an activity's or a fragment's component provides.
 */
public final class a_2 {
    private a_2() {}

    public static ViewModelProvider.Factory a(ComponentActivity activity) {
        Object component = ((b_2<?>) activity).f();
        return component instanceof Module ? ((Module) component).viewModelFactory() : null;
    }

    public static ViewModelProvider.Factory c(Fragment fragment) {
        Object component = ((b_2<?>) fragment).f();
        return component instanceof Builder ? ((Builder) component).viewModelFactory() : null;
    }

    /** Implemented by the activity components that build view models with their repositories. */
    public interface Module {
        ViewModelProvider.Factory viewModelFactory();
    }

    /** The same for the fragment components. */
    public interface Builder {
        ViewModelProvider.Factory viewModelFactory();
    }
}
