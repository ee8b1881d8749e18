/*
 * An OkHttp response body over an okio Buffer, with media type and length supplied by the caller
 * rather than read from the buffer.
 */
package okhttp.body;

import javax.annotation.Nullable;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public final class SourceResponseBody extends ResponseBody {

    public final MediaType mediaType;
    public final long length;
    public final BufferedSource buffer;


    public SourceResponseBody(MediaType mediaType, long length, Buffer buffer) {
        this.mediaType = mediaType;
        this.length = length;
        this.buffer = buffer;
    }

    @Override
    public final long contentLength() {
        return this.length;
    }

    @Nullable
    @Override
    public final MediaType contentType() {
        return this.mediaType;
    }

    @Override
    public final BufferedSource source() {
        // Each call returns the same buffer, so bytes read through one call are gone for the next.
        return this.buffer;
    }
}
