package components;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Finds the view-model factory that an activity's or a fragment's component provides.
 */
public final class ViewModelFactories {
    private ViewModelFactories() {}

    public static ViewModelProvider.Factory activityFactory(ComponentActivity activity) {
        Object component = ((ComponentOwner<?>) activity).getComponent();
        return component instanceof ActivityEntryPoint ? ((ActivityEntryPoint) component).viewModelFactory() : null;
    }

    public static ViewModelProvider.Factory fragmentFactory(Fragment fragment) {
        Object component = ((ComponentOwner<?>) fragment).getComponent();
        return component instanceof FragmentEntryPoint ? ((FragmentEntryPoint) component).viewModelFactory() : null;
    }

    /** Implemented by the activity components that build view models with their repositories. */
    public interface ActivityEntryPoint {
        ViewModelProvider.Factory viewModelFactory();
    }

    /** The same for the fragment components. */
    public interface FragmentEntryPoint {
        ViewModelProvider.Factory viewModelFactory();
    }
}
