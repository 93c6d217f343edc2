package com.torritra;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.torritra.di.Store;
import com.torritra.ui.activity.main.MainActivity;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import backend.EventBackend;

/** Starts the stand-in backend and points the app's API setting at it; waits for answers. */
public final class TestBackend {
    private TestBackend() {}

    public static EventBackend start() throws IOException {
        EventBackend backend = new EventBackend();
        Store.apiBaseUrl = backend.start();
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
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
