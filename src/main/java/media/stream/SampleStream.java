/*
 * Declares a media sample source: readiness, error reporting, reading into a DecoderInputBuffer
 * with a FormatHolder, and skipping to a position.
 */
package media.stream;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import com.google.android.exoplayer2.FormatHolder;

public interface SampleStream {
    boolean isReady();

    void maybeThrowError();

    int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, boolean requireFormatHolder);

    int skipData(long positionUs);
}
