package com.torritra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.aztec.AztecWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.error.Error;
import com.torritra.models.onboarding.Language;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import app.callbacks.LanguageCallback;
import app.callbacks.ResultDispatcher;
import app.callbacks.StringCallback;
import app.chat.ResultObserver;
import aztec.AztecImageDecoder;

/** Pure logic of the shared layer: silent observers, picker callbacks, the Aztec copy. */
public class SharedLogicTest {

    // Z20, Z21: the silent observers only cast; the session response one rejects an error that
    // carries no message.
    @Test
    public void sessionResponseErrorMustCarryAMessage() {
        Gson gson = new Gson();
        ResultDispatcher.SESSION_RESPONSE_HANDLER.onChanged(gson.fromJson("{\"error\":{\"message\":\"Closed\"}}", CommonResponse.class));
        ResultObserver.SESSION_ERROR.onChanged(new Error());
        assertThrows(NullPointerException.class, () ->
                ResultDispatcher.SESSION_RESPONSE_HANDLER.onChanged(gson.fromJson("{\"error\":{\"code\":\"500\"}}", CommonResponse.class)));
    }

    // Z43, Z44: a picked language reaches its callback (anything else throws); the string picker
    // passes Strings only.
    @Test
    public void pickedValuesReachTheirCallbacks() {
        List<Object> picked = new ArrayList<>();
        Language language = new Language();
        new LanguageCallback(value -> { picked.add(value); return null; }).onValueSelected(language);
        StringCallback strings = new StringCallback(value -> { picked.add(value); return null; });
        strings.onValueSelected("Hall B");
        strings.onValueSelected(3);
        assertEquals(List.of(language, "Hall B"), picked);
        assertThrows(ClassCastException.class, () -> new LanguageCallback(value -> null).onValueSelected("en"));
    }

    // N3: an Aztec symbol made by ZXing's writer decodes to its text; an empty image has none.
    @Test
    public void aztecSymbolDecodes() throws Exception {
        BitMatrix symbol = new AztecWriter().encode("TICKET-42", BarcodeFormat.AZTEC, 120, 120);
        int[] pixels = new int[120 * 120];
        for (int y = 0; y < 120; y++) {
            for (int x = 0; x < 120; x++) {
                pixels[y * 120 + x] = symbol.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        AztecImageDecoder decoder = new AztecImageDecoder();
        assertEquals("TICKET-42", decoder.decode(bitmap(pixels)).getText());
        assertThrows(NotFoundException.class, () -> decoder.decode(bitmap(new int[120 * 120])));
    }

    private static BinaryBitmap bitmap(int[] pixels) {
        return new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(120, 120, pixels)));
    }
}
