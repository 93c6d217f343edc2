package com.torritra;

import static com.torritra.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.torritra.agchemsummit2022.R;
import com.torritra.ui.activity.scan_lead.ScanLeadActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

import java.time.Duration;

import backend.EventBackend;

/** The scan-lead screen over ZXing's scanner, on a phone with a back camera (Robolectric's) the app may use. */
@RunWith(RobolectricTestRunner.class)
public class ScanLeadTest {
    private EventBackend backend;
    private ActivityController<ScanLeadActivity> screen;
    private ScanLeadActivity activity;

    @Before
    public void open() throws Exception {
        backend = TestBackend.start();
        backend.seed("people", "[{\"id\": \"a1\", \"name\": \"Carla Visitor\", \"qrCodeHash\": \"qr-a1\"}]");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        screen = Robolectric.buildActivity(ScanLeadActivity.class).setup();
        activity = screen.get();
    }

    @After
    public void stop() {
        // Closing the screen closes the camera, and with it ZXing's camera thread, a static one.
        screen.pause().stop().destroy();
        backend.stop();
    }

    /** A member's badge as the camera's decoder reads it: a QR image from ZXing's writer, decoded by its reader. */
    private static BarcodeResult scanned(String code) throws Exception {
        Bitmap image = new BarcodeEncoder().createBitmap(new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 200, 200));
        int[] pixels = new int[200 * 200];
        image.getPixels(pixels, 0, 200, 0, 0, 200, 200);
        BinaryBitmap frame = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(200, 200, pixels)));
        return new BarcodeResult(new QRCodeReader().decode(frame), null);
    }

    private String snackbar() {
        TextView text = activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    private boolean cameraClosed() {
        return ((DecoratedBarcodeView) activity.findViewById(R.id.barcodeScanner)).getBarcodeView().isCameraClosed();
    }

    // N1: the scanned code names a member, who is shown as the lead; the scanner stays stopped.
    @Test
    public void scannedCodeShowsTheLead() throws Exception {
        activity.getCallback().barcodeResult(scanned("qr-a1"));
        TextView lead = activity.findViewById(R.id.tvLeadName);
        await(() -> "Carla Visitor".contentEquals(lead.getText()));
        assertEquals("Carla Visitor was added to your leads", snackbar());
        assertTrue(cameraClosed());
        assertEquals("a1", backend.list("leads").get(0).getAsJsonObject().get("userId").getAsString());
    }

    // N1 error path: a code no member has: onScanFailed restarts the scanner, and the answer's message shows.
    @Test
    public void unknownCodeScansAgain() throws Exception {
        activity.getCallback().barcodeResult(scanned("qr-zz"));
        assertTrue(cameraClosed());
        await(() -> "No member has this code".equals(snackbar()));
        assertFalse(cameraClosed());
    }

    // N2: on battery, CaptureManager's inactivity timer finishes the screen after 5 minutes (InactivityTimer.INACTIVITY_DELAY_MS).
    @Test
    public void inactivityFinishesTheScreen() {
        activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, 0));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(299_000));
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_000));
        assertTrue(activity.isFinishing());
    }
}
