package dh;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import gh.b_2;

/**
 * Finds the view-model factory that an activity's component provides.
 */
public final class a_2 {
    private a_2() {}

    public static ViewModelProvider.Factory a(ComponentActivity activity) {
        Object component = ((b_2<?>) activity).f();
        return component instanceof Module ? ((Module) component).viewModelFactory() : null;
    }

    /** Implemented by the components that build view models with their repositories. */
    public interface Module {
        ViewModelProvider.Factory viewModelFactory();
    }
}
