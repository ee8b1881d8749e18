/*
 * An OkHttp request body backed by an okio ByteString, with a caller-supplied media type that may
 * be null.
 */
package okhttp.body;

import java.io.IOException;

import javax.annotation.Nullable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.ByteString;

public final class ByteStringRequestBody extends RequestBody {

    public final ByteString content;
    public final MediaType mediaType;


    public ByteStringRequestBody(MediaType mediaType, ByteString content) {
        this.mediaType = mediaType;
        this.content = content;
    }

    @Override
    public final long contentLength() {
        return this.content.size();
    }

    @Nullable
    @Override
    public final MediaType contentType() {
        return this.mediaType;
    }

    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        // The ByteString is immutable and not consumed, so the body can be written again with the
        // same bytes and length.
        sink.write(content);
    }
}
