package com.torritra;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.ui.views.GiphyDialogFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.torritra.di.Store;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import backend.EventBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: does the host's part. It starts the stand-in backend with the data
 * in stubs/backend/launch-data.json and points the app's API setting at it; Robolectric creates the
 * application from the manifest; this opens the launcher activity, follows each activity the app
 * starts and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchExample {
    @Test
    public void launch() throws Exception {
        EventBackend backend = new EventBackend();
        String data = new String(Files.readAllBytes(Paths.get("stubs/backend/launch-data.json")));
        for (Map.Entry<String, JsonElement> collection : JsonParser.parseString(data).getAsJsonObject().entrySet()) {
            backend.seed(collection.getKey(), collection.getValue().toString());
        }
        GiphyDialogFragment.gifs = Arrays.asList(new Media("expo-wave"), new Media("expo-cheers")); // no Giphy service: the picker's gifs
        Store.apiBaseUrl = backend.start();
        Store.socketUrl = backend.socketUrl();
        System.out.println("backend at " + Store.apiBaseUrl);
        Application application = RuntimeEnvironment.getApplication();
        System.out.println("application " + application.getClass().getName() + " started");
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        Set<String> shown = new HashSet<>();
        while (intent != null && shown.add(intent.getComponent().getClassName())) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // The backend's answers come back on the network threads: give them two seconds.
            for (int i = 0; i < 100; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            System.out.println("screen " + type.getName() + (activity.isFinishing() ? " (finished)" : ""));
            print(activity.getWindow().getDecorView());
            intent = shadowOf(activity).getNextStartedActivity();
        }
        backend.stop();
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
