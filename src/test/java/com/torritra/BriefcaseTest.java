/*
 * Drives the briefcase screen and the files & documents page inside MainActivity under
 * Robolectric, against an EventBackend seeded before each test and stopped after it. Each test
 * seeds briefcase rows with seedFiles, reaches a screen through open() or files(), then acts
 * through row or page menus, mostly with tapMenu. It then checks fragment state, the backend's
 * lists, the activities started and the files written to the app's files directory. files() calls
 * open() first, so main and the loaded backend state are in place before the page replaces the
 * briefcase.
 */
package com.torritra;

import static com.torritra.TestBackend.await;
import static com.torritra.TestBackend.laidOut;
import static com.torritra.TestBackend.pull;
import static com.torritra.TestBackend.rows;
import static com.torritra.TestBackend.seedError;
import static com.torritra.TestBackend.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torritra.agchemsummit2022.R;
import com.torritra.di.Store;
import com.torritra.ui.activity.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import analytics.service.AnalyticsService;
import app.config.EventConfig;
import app.onboarding.BriefcaseFragment;
import backend.EventBackend;
import files.FilesAndDocumentsFragment;

/** The briefcase as MainActivity's "BRIEFCASE" module opens it; the files & documents page with its brochure rows. */
@RunWith(RobolectricTestRunner.class)
public class BriefcaseTest {
    /**
     * Created fresh in seed and stopped in stop; tests read its "briefcase" and "fileActions"
     * lists to check what the screens sent.
     */
    private EventBackend backend;
    /**
     * Set only by open(), so tests that read started activities or the files directory depend on
     * open() or files() having run.
     */
    private MainActivity main;

    @Before
    public void seed() throws Exception {
        // The state holds one event whose only mobile tab is BRIEFCASE, which is why the main
        // screen's first module is the briefcase.
        backend = TestBackend.startWithState("[{\"eventId\": \"1\", \"mobileTab\": [{\"eventSectionMetaName\": \"BRIEFCASE\", \"eventSectionMetaId\": \"9\"}]}]");
        // Each media entry's content is what a download must write; for example, f0.pdf is read
        // back as "%PDF-f0" in downloadsAFileAndOpensIt.
        backend.seed("media", "[{\"filename\": \"f0.pdf\", \"content\": \"%PDF-f0\"}, {\"filename\": \"b.doc\", \"content\": \"doc\"}]");
    }

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * Seeds count exhibitor files named f0.pdf, f1.pdf and so on, shown as "File 0", "File 1" and
     * so on, all of type id ex1; count 2 gives [{…f0…}, {…f1…}].
     */
    private void seedFiles(int count) {
        StringBuilder files = new StringBuilder("[");
        // The separator is empty for the first entry only, so the array never starts with a comma.
        for (int i = 0; i < count; i++) files.append(i == 0 ? "" : ", ").append("{\"filename\": \"f").append(i).append(".pdf\", \"realFilename\": \"File ").append(i).append("\", \"typeId\": \"ex1\", \"briefcaseType\": \"EXHIBITOR\", \"type\": \"EXHIBITOR\"}");
        backend.seed("briefcase", files.append("]").toString());
    }

    /** The briefcase, the main screen's first module here, once its first answer is shown. */
    private BriefcaseFragment open() throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The container holds no briefcase until the event state has loaded and the module is
        // chosen, so the cast below must wait for this.
        await(() -> main.getSupportFragmentManager().findFragmentById(R.id.mainContainer) instanceof BriefcaseFragment);
        BriefcaseFragment briefcase = (BriefcaseFragment) main.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        // Waits for the first answer so that file counts and the empty state are final before the
        // caller asserts.
        await(() -> !briefcase.isLoading());
        return briefcase;
    }

    /** Taps "more" on the row and then the popup's entry. */
    private static PopupWindow tapMenu(View row, int entry) {
        row.findViewById(R.id.imgMore).performClick();
        // The application shadow's latest popup is the one that imgMore just opened; it is
        // returned so callers can check it closed after the entry was tapped.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(entry).performClick();
        return popup;
    }

    private static boolean dialogShows(String text) {
        // The null check keeps this usable inside await before any dialog has been shown.
        return ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    // E22, E23: the briefcase's files page by page; scrolling asks for the next page
    @Test
    public void listsTheBriefcaseFilesPageByPage() throws Exception {
        // 22 files against a first page of 20: the first answer shows 20, and the scroll fetches
        // the last 2, ending with "File 21".
        seedFiles(22);
        BriefcaseFragment briefcase = open();
        assertEquals(20, briefcase.getFiles().size());
        assertEquals("File 0", rows(briefcase.binding.getList()).get(0));
        // Scrolling 5000 px past the end of 20 rows is what makes the list ask for the next page.
        laidOut(briefcase.binding.getList()).scrollBy(0, 5000);
        await(() -> briefcase.getFiles().size() == 22);
        assertEquals("File 21", briefcase.getFiles().get(21).getRealFilename());
        assertEquals(View.GONE, briefcase.binding.getEmptyLayout().getVisibility());
    }

    // E22: an empty briefcase shows the empty state; a server error shows and stops the refresh
    @Test
    public void showsTheEmptyStateAndTheServerError() throws Exception {
        // No seedFiles here, so the briefcase answer is empty and the empty layout shows.
        BriefcaseFragment briefcase = open();
        assertEquals(View.VISIBLE, briefcase.binding.getEmptyLayout().getVisibility());
        assertEquals("No files yet", ((TextView) briefcase.binding.getEmptyLayout().findViewById(R.id.emptyTitle)).getText().toString());
        // The dialog shows the status text of 500, not the body "Down", and the refresh spinner
        // must stop even on failure.
        seedError(backend, "briefcase/files", 500, "Down");
        pull(briefcase.binding.getRefresh());
        await(() -> dialogShows("Internal Server Error"));
        assertFalse(briefcase.binding.getRefresh().isRefreshing());
    }

    // E27, E26: a file's menu offers to take it out; taking it out reloads the briefcase without it
    @Test
    public void removesAFileFromTheBriefcase() throws Exception {
        seedFiles(2);
        BriefcaseFragment briefcase = open();
        // Row 1 is "File 1"; after it is taken out, one file is left, both in the fragment and on
        // the server.
        View row = laidOut(briefcase.binding.getList()).getChildAt(1);
        row.findViewById(R.id.imgMore).performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The add entry is hidden because every row here is already in the briefcase.
        assertEquals(View.GONE, menu.findViewById(R.id.tvAdd).getVisibility());
        menu.findViewById(R.id.tvRemove).performClick();
        await(() -> briefcase.getFiles().size() == 1);
        assertEquals(1, backend.list("briefcase").size());
        assertEquals("REMOVE", backend.list("fileActions").get(0).getAsJsonObject().get("action").getAsString());
    }

    // E24, E25: download fetches the file from the media address into the app's files and opens it; a server error shows
    @Test
    public void downloadsAFileAndOpensIt() throws Exception {
        seedFiles(1);
        BriefcaseFragment briefcase = open();
        // Row 0 is f0.pdf; the popup must close as soon as download is tapped.
        PopupWindow popup = tapMenu(laidOut(briefcase.binding.getList()).getChildAt(0), R.id.tvDownload);
        assertFalse(popup.isShowing());
        // The download runs off the main thread, so the viewer intent appears only after polling.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The file is saved under its server filename in getFilesDir(), and the intent's data path
        // points at that saved file.
        File saved = new File(main.getFilesDir(), "f0.pdf");
        assertEquals(saved.getAbsolutePath(), view.getData().getPath());
        assertEquals("%PDF-f0", new String(Files.readAllBytes(saved.toPath())));

        // The second half reuses the same row with the download endpoint failing.
        seedError(backend, "briefcase/download", 500, "Down");
        tapMenu(laidOut(briefcase.binding.getList()).getChildAt(0), R.id.tvDownload);
        await(() -> dialogShows("Internal Server Error"));
    }

    /** The files & documents page with two brochures of exhibitor ex1, shown in the main screen. */
    private FilesAndDocumentsFragment files() throws InterruptedException {
        open();
        // The page gets exhibitor ex1 and two brochures: f0.pdf "Catalogue" not yet in the
        // briefcase, and b.doc "Prices" already in it.
        FilesAndDocumentsFragment page = new FilesAndDocumentsFragment();
        Bundle args = new Bundle();
        args.putString(FilesAndDocumentsFragment.TYPE_ID, "ex1");
        args.putString(FilesAndDocumentsFragment.BROCHURES, "[{\"filename\": \"f0.pdf\", \"real_filename\": \"Catalogue\", \"format\": \"PDF\", \"inBriefcase\": \"NO\"},"
                + " {\"filename\": \"b.doc\", \"real_filename\": \"Prices\", \"format\": \"DOC\", \"inBriefcase\": \"YES\"}]");
        page.setArguments(args);
        main.getSupportFragmentManager().beginTransaction().replace(R.id.mainContainer, page).commitNow();
        // Idling runs the work posted after commitNow, such as binding the list, before tests look
        // up rows.
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    // E30: the page's "more" menu offers only download, which fetches and opens every listed file
    @Test
    public void filesMoreMenuDownloadsTheListedFiles() throws Exception {
        FilesAndDocumentsFragment page = files();
        page.binding.getImgMore().performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // On this page the menu hides delete and hide files, leaving download.
        assertEquals(View.GONE, menu.findViewById(R.id.tvDelete).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.tvHideFiles).getVisibility());
        menu.findViewById(R.id.tvDownload).performClick();
        // Both files come from the media seed; the check waits until both have been written.
        await(() -> new File(main.getFilesDir(), "b.doc").exists() && new File(main.getFilesDir(), "f0.pdf").exists());
        // The counter sits in an array so the lambda can change it; each poll drains every started
        // activity, and the total must reach one viewer per file.
        int[] opened = {0};
        await(() -> {
            while (shadowOf(main).getNextStartedActivity() != null) opened[0]++;
            return opened[0] == 2;
        });
    }

    // E28, E29: a brochure's "view" sends the analytics event and opens the PDF through the viewer; the popup closes
    @Test
    public void brochureViewOpensTheFile() throws Exception {
        FilesAndDocumentsFragment page = files();
        PopupWindow popup = tapMenu(laidOut(page.binding.getList()).getChildAt(0), R.id.tvView);
        assertFalse(popup.isShowing());
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The expected address is the viewer prefix + mediaBaseUrl + "brochure/" + eventId + "/" +
        // filename, here f0.pdf.
        assertEquals("https://drive.google.com/viewerng/viewer?embedded=true&url=" + Store.mediaBaseUrl + "brochure/" + EventConfig.eventId + "/f0.pdf", view.getDataString());
        // Reads the last analytics event recorded.
        String event = AnalyticsService.getInstance(null).events.get(AnalyticsService.getInstance(null).events.size() - 1);
        assertTrue(event.contains("PDFDOWNLOAD") && event.contains("f0.pdf"));
    }

    // E28, E29, E26: a brochure's menu adds it to or removes it from the briefcase, as its flag says
    @Test
    public void brochureMenuAddsAndRemoves() throws Exception {
        FilesAndDocumentsFragment page = files();
        tapMenu(laidOut(page.binding.getList()).getChildAt(0), R.id.tvAdd);
        // The flag flips locally at once, before the server answers.
        assertEquals("YES", page.brochures.get(0).isInBriefcase());
        await(() -> backend.list("briefcase").size() == 1);
        // The server entry takes its realFilename from the brochure's real_filename, "Catalogue".
        assertEquals("Catalogue", backend.list("briefcase").get(0).getAsJsonObject().get("realFilename").getAsString());

        // Row 1 is b.doc, flagged YES, so its menu offers remove instead of add.
        laidOut(page.binding.getList()).getChildAt(1).findViewById(R.id.imgMore).performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(View.GONE, menu.findViewById(R.id.tvAdd).getVisibility());
        menu.findViewById(R.id.tvRemove).performClick();
        assertEquals("NO", page.brochures.get(1).isInBriefcase());
        // The earlier add already recorded one action, so the remove is entry 1.
        await(() -> backend.list("fileActions").size() == 2);
        assertEquals("REMOVE", backend.list("fileActions").get(1).getAsJsonObject().get("action").getAsString());
    }
}
