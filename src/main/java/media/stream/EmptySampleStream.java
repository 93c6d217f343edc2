/*
 * Supplies a sample stream with no data: it reports ready, never throws, skips nothing, and each
 * read just flags the buffer as end of stream.
 */
package media.stream;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import com.google.android.exoplayer2.FormatHolder;

public final class EmptySampleStream implements SampleStream {
    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void maybeThrowError() {
    }

    @Override
    public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, boolean requireFormat) {
        // Always hands back a buffer carrying flag 4 and the read result -4.
        buffer.setFlags(C.BUFFER_FLAG_END_OF_STREAM);
        // Returns -4 on every call; formatHolder and requireFormat are never read.
        return -4;
    }

    @Override
    public int skipData(long positionUs) {
        return 0;
    }
}
