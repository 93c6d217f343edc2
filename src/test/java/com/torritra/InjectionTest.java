/*
 * Checks that the app's dependency injection reaches activities and fragments under Robolectric.
 * Every fragment test goes through assertInjected: it adds the fragment without a container to a
 * MainActivity built for the test, then compares the fragment's context, component and default
 * view model factory with the host's. After the fragment is removed and added again, it must keep
 * the same context. The activity tests check for an ActivityComponentImpl component whose entry
 * point supplies the default factory, and the final test expects a fragment moved to a second
 * activity to be refused.
 */
package com.torritra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.torritra.ui.activity.ViewAllNavigationActivity;
import com.torritra.ui.activity.event_list.EventListActivity;
import com.torritra.ui.activity.search.SearchActivity;
import com.torritra.ui.activity.main.MainActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ActivityComponentImpl;
import app.FragmentComponentImpl;
import app.chat.ChatFragment;
import app.chat.DialogContentFragment;
import app.chat.DetailPanelFragment;
import app.chat.HostFragment;
import app.chat.InjectTarget;
import app.chat.QnaListFragment;
import app.chat.ListFragmentTarget;
import app.chat.PeopleAttendeesFragment;
import app.chat.SessionPickerFragment;
import app.chat.SelectionDialog;
import app.reception.BottomSheetInjectTarget;
import sheet.NotificationBottomSheet;
import components.ComponentOwner;
import components.FragmentComponentManager;
import components.FragmentContextWrapper;
import components.ViewModelFactories;

/** Each injection base, run as the app joins it: the fragment is added to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class InjectionTest {
    /**
     * JUnit makes a new test instance for every test method, so each test gets its own host
     * activity.
     */
    private final MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * commitNow runs attach, and so injection, before returning; with no container the fragment
     * needs no view.
     */
    private void add(MainActivity activity, Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "injected").commitNow();
    }

    /** Attach injects once, through a fragment component bound to the fragment; a second attach does not. */
    private void assertInjected(Fragment fragment) {
        add(host, fragment);
        // Read once, and compared again after the fragment is attached a second time.
        Context context = fragment.getContext();
        assertTrue(context instanceof FragmentContextWrapper);
        // findActivity unwraps the context back to the host activity.
        assertSame(host, FragmentComponentManager.findActivity(context));
        // The component is bound to this exact fragment instance.
        assertSame(fragment, ((FragmentComponentImpl) ((ComponentOwner<?>) fragment).getComponent()).fragment);
        // The fragment's default factory is the same object as the host's entry point supplies.
        assertSame(((ViewModelFactories.ActivityEntryPoint) host.getComponent()).viewModelFactory(), fragment.getDefaultViewModelProviderFactory());

        FragmentManager manager = host.getSupportFragmentManager();
        // Removing and then adding on the same host attaches the fragment a second time.
        manager.beginTransaction().remove(fragment).commitNow();
        add(host, fragment);
        // The same context instance shows that the second attach built no new wrapper.
        assertSame(context, fragment.getContext());
    }

    @Test
    public void eventListActivityIsInjectedWithTheFactory() { // Z4
        EventListActivity activity = Robolectric.buildActivity(EventListActivity.class).setup().get();
        assertTrue(activity.getComponent() instanceof ActivityComponentImpl);
        assertSame(((ViewModelFactories.ActivityEntryPoint) activity.getComponent()).viewModelFactory(), activity.getDefaultViewModelProviderFactory());
    }

    @Test
    public void searchActivityIsInjectedWithTheFactory() { // Z5
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertTrue(activity.getComponent() instanceof ActivityComponentImpl);
        assertSame(((ViewModelFactories.ActivityEntryPoint) activity.getComponent()).viewModelFactory(), activity.getDefaultViewModelProviderFactory());
    }

    @Test
    public void viewAllNavigationActivityIsInjected() { // Z6
        ViewAllNavigationActivity activity = Robolectric.buildActivity(ViewAllNavigationActivity.class).setup().get();
        assertTrue(activity.getComponent() instanceof ActivityComponentImpl);
    }

    @Test
    public void dialogContentFragment() { assertInjected(new DialogContentFragment()); } // Z8

    @Test
    public void attendeesPage() { assertInjected(new PeopleAttendeesFragment()); } // Z9

    @Test
    public void hostFragment() { assertInjected(new HostFragment()); } // Z10

    @Test
    public void selectionDialog() { assertInjected(new SelectionDialog()); } // Z11

    @Test
    public void chatFragment() { assertInjected(new ChatFragment()); } // Z12

    @Test
    public void sessionPicker() { assertInjected(new SessionPickerFragment()); } // Z13

    @Test
    public void qnaListFragment() { assertInjected(new QnaListFragment()); } // Z14

    @Test
    public void injectTarget() { assertInjected(new InjectTarget()); } // Z15

    @Test
    public void listFragmentTarget() { assertInjected(new ListFragmentTarget()); } // Z16

    /**
     * DetailPanelFragment is built through newInstance so that it carries arguments.
     */
    @Test
    public void detailPanel() { assertInjected(DetailPanelFragment.newInstance("ROOMS", "1", "Hall", null, 0)); } // Z17

    @Test
    public void bottomSheet() { assertInjected(new BottomSheetInjectTarget()); } // Z18

    @Test
    public void notificationSheet() { assertInjected(new NotificationBottomSheet()); } // Z19

    @Test
    public void retainedFragmentOnAnotherActivityIsRefused() {
        ChatFragment fragment = new ChatFragment();
        add(host, fragment);
        host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Re-adding a removed fragment to a different activity attaches it with a different
        // context, which must throw.
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> add(other, fragment));
        assertEquals("onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
                e.getMessage());
    }
}
