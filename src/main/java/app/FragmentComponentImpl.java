package app;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.chat.ChatFragment;
import app.chat.DetailFragment;
import app.chat.DialogContentFragment;
import app.chat.DialogContentFragmentInjector;
import app.chat.FilterFragment;
import app.chat.FragmentTarget;
import app.chat.HostFragment;
import app.chat.InjectTarget;
import app.chat.InjectableActivity;
import app.chat.ListFragment;
import app.chat.ListFragmentTarget;
import app.chat.PeopleFragment;
import app.chat.PeopleFragmentInjector;
import app.chat.PickedItem;
import app.chat.ScreenFragmentTarget;
import app.chat.SelectionDialog;
import app.reception.BottomSheetComponent;
import app.reception.BottomSheetInjector;
import sheet.NotificationBottomSheet;

/**
 * The fragment-level component, built for one fragment from its activity's component. No class
 * has members to inject, so the inject methods have nothing to set.
 */
public final class FragmentComponentImpl extends FragmentComponent
        implements DialogContentFragmentInjector, PeopleFragmentInjector, BottomSheetComponent {
    public final Fragment fragment;
    private final ViewModelFactory viewModelFactory;

    FragmentComponentImpl(Fragment fragment, ViewModelFactory viewModelFactory) {
        this.fragment = fragment;
        this.viewModelFactory = viewModelFactory;
    }

    @Override
    public ViewModelProvider.Factory viewModelFactory() {
        return viewModelFactory;
    }

    @Override
    public void injectNotificationBottomSheet(NotificationBottomSheet sheet) {}

    @Override
    public void inject(BottomSheetInjector fragment) {}

    @Override
    public void injectDialogContentFragment(DialogContentFragment fragment) {}

    @Override
    public void injectPeopleFragment(PeopleFragment fragment) {}

    @Override
    public void injectFragment(app.chat.PrefsFactory fragment) {}

    @Override
    public void injectHost(HostFragment host) {}

    @Override
    public void inject(ChatFragment chatFragment) {}

    @Override
    public void onSelected(SelectionDialog dialog) {}

    @Override
    public void injectActivity(ListFragment fragment) {}

    @Override
    public void onItemLoaded(FilterFragment fragment) {}

    @Override
    public void onPageLoaded(InjectableActivity fragment) {}

    @Override
    public void injectFragmentTarget(FragmentTarget fragment) {}

    @Override
    public void inject(InjectTarget target) {}

    @Override
    public void onItemSelected(ScreenFragmentTarget fragment) {}

    @Override
    public void onResult(ListFragmentTarget fragment) {}

    @Override
    public void onItemPicked(PickedItem item) {}

    @Override
    public void injectViewHolder(DetailFragment fragment) {}
}
