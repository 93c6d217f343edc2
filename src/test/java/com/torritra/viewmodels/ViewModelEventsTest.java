/*
 * Drives the people filter, navigation, my sessions, state call, file action, bookmark, profile
 * section and briefcase note view models against an EventBackend that is started before each test
 * and stopped after it. Each test calls a request method and awaits the LiveData that method
 * fills. Several then read the model's use-case dao with blockingGet to check what was cached, or
 * read the backend's lists to check what was kept. One test clears a ViewModelStore while a
 * request is under way and checks that the cleared model posts nothing.
 */
package com.torritra.viewmodels;

import static com.torritra.TestBackend.await;
import static com.torritra.TestBackend.viewModel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.torritra.TestBackend;
import com.torritra.models.common.Payload;
import com.torritra.models.common.Request;
import com.torritra.customview.ProgressButton;
import com.torritra.models.people.FilterRequest;
import com.torritra.models.profile.BookmarkListRequest;
import com.torritra.models.profile.BriefcaseActionRequest;
import com.torritra.models.profile.BriefcaseNoteRequest;
import com.torritra.models.profile.WebSettings;
import com.torritra.ui.activity.main.MainActivity;
import com.torritra.viewmodels.mysession.MySessionViewModel;
import com.torritra.viewmodels.navigation.NavigationCallViewModel;
import com.torritra.viewmodels.people.PeopleFilterViewModel;
import com.torritra.viewmodels.profile.BookmarksListViewModel;
import com.torritra.viewmodels.profile.BriefcaseNoteViewModel;
import com.torritra.viewmodels.profile.FilesActionViewModel;
import com.torritra.viewmodels.profile.ProfileSectionsViewModel;
import com.torritra.viewmodels.statecall.StateCallViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.EventBackend;

/**
 * Each view model's request through the API client to the stand-in backend, and its answer through
 * its ViewModelEventObserver kind into the LiveData the screens read.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewModelEventsTest {
    /**
     * The backend of the running test, replaced in startBackend before each test.
     */
    private EventBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = TestBackend.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Kind 10: the filter options, then a filter request; each answer is cached. */
    @Test
    public void peopleFilterLoadsTheOptionsOrSendsTheFilter() throws Exception {
        backend.seed("people", "[{\"name\": \"Ann\", \"category\": \"Press\"}]");
        PeopleFilterViewModel model = viewModel(PeopleFilterViewModel.class);

        // With false, the options load. The answer is posted and cached, yet the backend keeps no
        // peopleFilter record, as the 0 below checks.
        model.loadPeople(false, new Request<>(new Payload<>(new FilterRequest())));
        await(() -> model.peopleFilterResponse.getValue() != null);
        assertTrue(model.loading.getValue());
        assertNotNull(model.peopleFilterResponse.getValue().getSuccess().getData());
        // The dao cache is awaited on its own, since it may not yet be written when the LiveData
        // is set.
        await(() -> model.peopleFilterUseCase.dao.getPeopleFilter().blockingGet() != null);
        assertEquals(0, backend.list("peopleFilter").size());

        // Clearing the response first makes the next await wait for the new answer instead of
        // passing on the old one.
        model.peopleFilterResponse.setValue(null);
        // With true the filter is sent, and the backend keeps exactly one peopleFilter record.
        model.loadPeople(true, new Request<>(new Payload<>(new FilterRequest())));
        await(() -> model.peopleFilterResponse.getValue() != null);
        assertNull(model.peopleFilterResponse.getValue().getError());
        assertEquals(1, backend.list("peopleFilter").size());
    }

    /** Tag settings at construction, then loadNavigation() (kind 9), which replaces the navigation cache. */
    @Test
    public void navigationLoadsTagSettingsThenTheNavigationStatus() throws Exception {
        // Tag settings are fetched as the model is built, so they are seeded before viewModel is
        // called. The navigation seed answers the later loadNavigation.
        backend.seed("tagSettings", "[{}]");
        backend.seed("navigation", "[{\"userRole\": \"SPEAKER\"}]");
        NavigationCallViewModel model = viewModel(NavigationCallViewModel.class);
        await(() -> model.getTagSettingsResponse().getValue() != null);
        assertNotNull(model.getTagSettingsResponse().getValue().getSuccess().getData());

        model.loadNavigation();
        await(() -> model.navigateResponse.getValue() != null);
        assertEquals("SPEAKER", model.navigateResponse.getValue().getSuccess().getData().getUserRole());
        // The navigation cache is awaited after the LiveData, for the same reason as the people
        // filter's.
        await(() -> model.navigationCallUseCase.dao.getNavigateCall().blockingGet() != null);
        assertEquals("SPEAKER", model.navigationCallUseCase.dao.getNavigateCall().blockingGet().getUserRole());
    }

    /** Kind 9 hands the raw failure on; it builds no Error. */
    @Test
    public void navigationFailureArrivesAsItsThrowable() throws Exception {
        // No navigation is seeded, so loadNavigation gets a 404. The raw HttpException reaches
        // throwable and navigateResponse stays null.
        backend.seed("tagSettings", "[{}]");
        NavigationCallViewModel model = viewModel(NavigationCallViewModel.class);
        await(() -> model.getTagSettingsResponse().getValue() != null);

        model.loadNavigation();
        await(() -> model.throwable.getValue() != null);
        assertEquals(404, ((HttpException) model.throwable.getValue()).code());
        assertNull(model.navigateResponse.getValue());
    }

    /** Kind 8: offline, the sessions cached after the last success answer. */
    @Test
    public void mySessionsAnswerFromTheCacheOffline() throws Exception {
        backend.seed("mySessions", "[{\"name\": \"Keynote\"}, {\"name\": \"Panel\"}]");
        MySessionViewModel model = viewModel(MySessionViewModel.class);
        model.fetchMySessions(true);
        await(() -> model.mySessionResponse.getValue() != null);
        await(() -> model.mySessionUseCase.dao.getMySession().blockingGet() != null);

        // Emptying the kept mySessions list means a fresh network answer would hold no sessions.
        // The expected 2 can then come only from the cache written by the first fetch.
        backend.list("mySessions").asList().clear();
        model.mySessionResponse.setValue(null);
        // With false the answer comes from the cache: two sessions and no error.
        model.fetchMySessions(false);
        await(() -> model.mySessionResponse.getValue() != null);
        assertEquals(2, model.mySessionResponse.getValue().getSuccess().getData().getScheduleAgenda().size());
        assertNull(model.error.getValue());
    }

    /** Kind 16: an HTTP error arrives as the Error the observer builds, and nothing is cached. */
    @Test
    public void stateCallHttpErrorArrivesAsError() throws Exception {
        // Nothing is seeded for the state call, so the fetch gets a 404. Error gets "Not Found",
        // the response stays null and blockingGet finds no cached value.
        StateCallViewModel model = viewModel(StateCallViewModel.class);
        model.fetchStateCall(true);
        await(() -> model.error.getValue() != null);
        assertEquals("Not Found", model.error.getValue().getMessage());
        assertNull(model.response.getValue());
        assertNull(model.stateCallUseCase.dao.getStateCall().blockingGet());
    }

    /** Kind 12: the briefcase file action is sent and its answer posted. */
    @Test
    public void fileActionIsSent() throws Exception {
        FilesActionViewModel model = viewModel(FilesActionViewModel.class);
        // Even an empty BriefcaseActionRequest is kept as one fileActions record, and its answer
        // is posted.
        model.performFileAction(new Request<>(new Payload<>(new BriefcaseActionRequest())));
        await(() -> model.fileActionResponse.getValue() != null);
        assertTrue(model.loading.getValue());
        assertEquals(1, backend.list("fileActions").size());
    }

    /** The bookmarks of each type arrive unwrapped. */
    @Test
    public void bookmarksArriveByType() throws Exception {
        // Two SPEAKER bookmarks and one ATTENDEE bookmark are seeded. The speakers keep seed
        // order, so index 1 is Bo.
        backend.seed("bookmarks", "[{\"type\": \"SPEAKER\", \"name\": \"Ann\"}, {\"type\": \"ATTENDEE\"}, {\"type\": \"SPEAKER\", \"name\": \"Bo\"}]");
        BookmarksListViewModel model = viewModel(BookmarksListViewModel.class);
        model.fetchBookmarks(new Request<>(new Payload<>(new BookmarkListRequest())));
        await(() -> model.getBookmarkListResponse().getValue() != null);
        assertEquals("Bo", model.getBookmarkListResponse().getValue().getSpeaker().get(1).getName());
        assertEquals(1, model.getBookmarkListResponse().getValue().getAttendee().size());
    }

    /** The profile sections: the settings fetch, a settings update on its button, a profile update. */
    @Test
    public void profileSectionsFetchAndUpdate() throws Exception {
        // isOptOutChat is kept and answered as the string "0", not as a number or boolean.
        backend.seed("webSettings", "[{\"isOptOutChat\": \"0\"}]");
        ProfileSectionsViewModel model = viewModel(ProfileSectionsViewModel.class);
        model.fetchWebSettings(new Request<>(new Payload<>(new WebSettings())));
        await(() -> model.getWebSettingsResponse().getValue() != null);
        assertEquals("0", model.getWebSettingsResponse().getValue().isOptOutChat());

        // The button starts disabled, and updateSettings is expected to enable it again once its
        // answer arrives.
        ProgressButton button = new ProgressButton(RuntimeEnvironment.getApplication());
        button.setEnabled(false);
        model.updateSettings(button, new Request<>(new Payload<>(new WebSettings())));
        await(() -> model.getWebSettingsUpdateResponse().getValue() != null);
        assertTrue(button.isEnabled());

        // The profile update takes a bare string payload, and its common response is expected to
        // carry no error.
        model.updateProfile(new Request<>(new Payload<>("x")));
        await(() -> model.getCommonUpdateResponse().getValue() != null);
        assertNull(model.getCommonUpdateResponse().getValue().getError());

        // Cleared with a request under way, as its screen closes, it takes no answer.
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Taken from the activity's ViewModelProvider, the model lives in that activity's
        // ViewModelStore, which clear() then clears while the fetch is under way.
        ProfileSectionsViewModel gone = new ViewModelProvider(screen).get(ProfileSectionsViewModel.class);
        gone.fetchWebSettings(new Request<>(new Payload<>(new WebSettings())));
        screen.getViewModelStore().clear();
        // The sleep gives the backend time to answer, and idle() runs what the main looper holds.
        // Loading and the settings response both still null show the cleared model posted nothing
        // for this request.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(gone.getLoading().getValue());
        assertNull(gone.getWebSettingsResponse().getValue());
    }

    /** The notes of the asked type, a page of them. */
    @Test
    public void notesOfTheTypeArrive() throws Exception {
        // Two notes of different types are seeded, and asking for SPEAKER returns only the "s"
        // note.
        backend.seed("notes", "[{\"noteType\": \"AGENDA\", \"notes\": \"a\"}, {\"noteType\": \"SPEAKER\", \"notes\": \"s\"}]");
        BriefcaseNoteViewModel model = viewModel(BriefcaseNoteViewModel.class);
        model.fetchNotes(new Request<>(new Payload<>(new BriefcaseNoteRequest("SPEAKER", 20, 0))));
        await(() -> model.getBriefcaseNoteResponse().getValue() != null);
        assertEquals("s", model.getBriefcaseNoteResponse().getValue().getList().get(0).getNotes());
        assertEquals(1, model.getBriefcaseNoteResponse().getValue().getList().size());
    }
}
