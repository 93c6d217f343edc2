package com.torritra;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.torritra.di.Store;
import com.torritra.ui.activity.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.socket.SocketProvider;
import app.utils.AppPreferences;
import backend.EventBackend;

/** Starts the stand-in backend and points the app's API setting at it; waits for answers. */
public final class TestBackend {
    private TestBackend() {}

    public static EventBackend start() throws IOException {
        EventBackend backend = new EventBackend();
        Store.apiBaseUrl = backend.start();
        Store.mediaBaseUrl = Store.apiBaseUrl.replace("/api/", "/media/");
        Store.socketUrl = backend.socketUrl();
        SocketProvider.instance = null;
        forgetEarlierScreens();
        return backend;
    }

    /**
     * What an earlier test's screens leave in the JVM, as none is destroyed: their EventBus subscriptions,
     * and their snackbar as the current one of Material's single SnackbarManager (its timeout went with
     * that test's looper). Either queues a new snackbar behind theirs, where the manager holds it weakly,
     * so that a garbage collection can drop it unshown. And the dialogs that their requests' late answers
     * showed while Robolectric set this test up, before its application was there: such a dialog's show
     * failed halfway, yet it stays ShadowDialog's latest one.
     */
    private static void forgetEarlierScreens() {
        try {
            for (Field shared : new Field[] {EventBus.class.getDeclaredField("defaultInstance"),
                    Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")}) {
                shared.setAccessible(true);
                shared.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ShadowDialog.reset();
    }

    /** The backend for the main screen: the event's state given, and a user who has done onboarding. */
    public static EventBackend startWithState(String state) throws IOException {
        AppPreferences.instance = null;
        EventBackend backend = start();
        backend.seed("tagSettings", "[{}]");
        backend.seed("navigation", "[{\"profile\": {\"onboardingDone\": \"YES\"}}]");
        backend.seed("state", state);
        return backend;
    }

    /** From now on the backend answers the path with this error (HTTP status and code alike). */
    public static void seedError(EventBackend backend, String path, int status, String message) {
        backend.seed("errors", "[{\"path\": \"" + path + "\", \"status\": " + status + ", \"code\": \"" + status + "\", \"message\": \"" + message + "\"}]");
    }

    /** A view model as the app builds it: from MainActivity's default factory, over the backend. */
    public static <T extends ViewModel> T viewModel(Class<T> type) {
        return new ViewModelProvider(Robolectric.buildActivity(MainActivity.class).setup().get()).get(type);
    }

    /** Runs the main looper until the condition holds (requests run on Rx's io threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Lays a view out on a 480 by 800 screen, so a list has its rows. */
    public static <T extends View> T laidOut(T view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 480, 800);
        return view;
    }

    /** Pulls a refresh layout down, as a user's swipe does: its spinner shows and its listener runs. */
    public static void pull(androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh) throws Exception {
        Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }

    /** Taps the view and runs what the tap posted. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the view, or a view inside it, is a text showing exactly [text]. */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    /** The texts of a list's rows: each row's first text. */
    public static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < laidOut(list).getChildCount(); i++) rows.add(firstText(list.getChildAt(i)));
        return rows;
    }

    private static String firstText(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = firstText(((ViewGroup) view).getChildAt(i));
            if (text != null) return text;
        }
        return null;
    }
}
