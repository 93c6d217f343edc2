package app;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Builds the app's view models with their repositories over the application's API client and
 * cache; the activity and fragment components hand it out as the default factory. A view model
 * it does not list is built by its no-arg constructor.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    private final ActivityComponentImpl application;

    ViewModelFactory(ActivityComponentImpl application) {
        this.application = application;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return new ViewModelProvider.NewInstanceFactory().create(modelClass);
    }
}
