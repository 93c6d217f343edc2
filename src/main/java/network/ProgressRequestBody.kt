package network

import app.callbacks.IntCallback
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

/** A file's bytes to upload; [progress] is told the percentage sent as each quarter is written. */
class ProgressRequestBody(private val bytes: ByteArray, private val type: String, private val progress: IntCallback) : RequestBody() {
    override fun contentType(): MediaType? = MediaType.parse(type)

    override fun contentLength(): Long = bytes.size.toLong()

    override fun writeTo(sink: BufferedSink) {
        val chunk = maxOf(1, bytes.size / 4)
        var sent = 0
        while (sent < bytes.size) {
            val count = minOf(chunk, bytes.size - sent)
            sink.write(bytes, sent, count)
            sent += count
            progress.onIntValue(sent * 100 / bytes.size)
        }
    }
}
