/*
 * An OkHttp request body that writes a fixed count of bytes from a byte array, always starting at
 * index 0 and with no media type.
 */
package okhttp.body;

import java.io.IOException;

import javax.annotation.Nullable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public final class ByteArrayRequestBody extends RequestBody {

    public final int length;
    public final byte[] content;
    public final int offset;
    public final MediaType mediaType;


    /**
     * len must not exceed msgContent.length; contentLength reports len and writeTo copies exactly
     * len bytes from the start of the array.
     */
    public ByteArrayRequestBody(int len, byte[] msgContent) {
        this.mediaType = null;
        this.length = len;
        this.content = msgContent;
        this.offset = 0;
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
    public final void writeTo(BufferedSink bufferedSink) throws IOException {
        bufferedSink.write(content, offset, length);
    }

}
