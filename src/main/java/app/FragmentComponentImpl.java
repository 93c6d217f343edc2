/*
 * Fragment-level component holding the fragment it was made for and the factory its activity
 * component passed in. viewModelFactory() returns that factory unchanged. View models made for
 * different fragments of one activity therefore come from one factory, which draws on the
 * application-level API client and cache.
 */
package app;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.chat.ChatFragment;
import app.chat.DetailFragment;
import app.chat.DialogContentFragment;
import app.chat.DialogContentFragmentInjector;
import app.chat.FilterFragment;
import app.chat.DetailPanelFragment;
import app.chat.HostFragment;
import app.chat.InjectTarget;
import app.chat.QnaListFragment;
import app.chat.ListFragment;
import app.chat.ListFragmentTarget;
import app.chat.PeopleFragment;
import app.chat.PeopleFragmentInjector;
import app.chat.PollFormFragment;
import app.chat.SessionPickerFragment;
import app.chat.SelectionDialog;
import app.reception.BottomSheetInjectTargetInjector;
import app.reception.BottomSheetInjectTarget;
import sheet.NotificationBottomSheet;

/**
 * The fragment-level component, built for one fragment from its activity's component. No class
 * has members to inject, so the inject methods have nothing to set.
 */
public final class FragmentComponentImpl extends FragmentComponent
        implements DialogContentFragmentInjector, PeopleFragmentInjector, BottomSheetInjectTargetInjector {
    /**
     * Set once by the constructor from the fragment given to
     * ActivityComponentImpl.fragmentComponent.
     */
    public final Fragment fragment;
    private final ViewModelFactory viewModelFactory;

    FragmentComponentImpl(Fragment fragment, ViewModelFactory viewModelFactory) {
        this.fragment = fragment;
        this.viewModelFactory = viewModelFactory;
    }

    /**
     * Returns the instance passed in rather than a new one, so repeated calls give the same
     * factory.
     */
    @Override
    public ViewModelProvider.Factory viewModelFactory() {
        return viewModelFactory;
    }

    /**
     * Like the other inject methods here, this one has an empty body, so the sheet comes out of it
     * unchanged.
     */
    @Override
    public void injectNotificationBottomSheet(NotificationBottomSheet sheet) {}

    @Override
    public void injectBottomSheetInjectTarget(BottomSheetInjectTarget fragment) {}

    @Override
    public void injectDialogContentFragment(DialogContentFragment fragment) {}

    @Override
    public void injectPeopleFragment(PeopleFragment fragment) {}

    @Override
    public void injectPeopleAttendeesFragment(app.chat.PeopleAttendeesFragment fragment) {}

    @Override
    public void injectHostFragment(HostFragment host) {}

    @Override
    public void injectChatFragment(ChatFragment chatFragment) {}

    @Override
    public void injectSelectionDialog(SelectionDialog dialog) {}

    @Override
    public void injectListFragment(ListFragment fragment) {}

    @Override
    public void injectFilterFragment(FilterFragment fragment) {}

    @Override
    public void injectQnaListFragment(QnaListFragment fragment) {}

    @Override
    public void injectDetailPanelFragment(DetailPanelFragment fragment) {}

    @Override
    public void injectInjectTarget(InjectTarget target) {}

    @Override
    public void injectSessionPickerFragment(SessionPickerFragment fragment) {}

    @Override
    public void injectListFragmentTarget(ListFragmentTarget fragment) {}

    @Override
    public void injectPollFormFragment(PollFormFragment item) {}

    @Override
    public void injectDetailFragment(DetailFragment fragment) {}
}
