/*
 * Exposes a protobuf message as an InputStream, serializing it lazily. It moves through three
 * states: the unserialized message, a ByteArrayInputStream of its bytes once a small or
 * single-byte read forces that, and neither once everything is consumed. drainTo, both reads and
 * available check message first and partial second, and each path that consumes the message nulls
 * it so it is never serialized twice.
 */
package grpc.protobuf.stream;

import com.google.common.base.Preconditions;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import io.grpc.Drainable;
import io.grpc.KnownLength;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.annotation.Nullable;

public final class ProtoInputStream extends InputStream
        implements Drainable, KnownLength {
    @Nullable
    public MessageLite message;
    public final Parser<?> parser;
    @Nullable
    public ByteArrayInputStream partial;

    public ProtoInputStream(MessageLite message, Parser<?> parser) {
        this.message = message;
        this.parser = parser;
    }

    @Override
    public final int drainTo(OutputStream target) throws IOException {
        int written;
        // A still-whole message is written straight to the target, skipping the byte array, and
        // its serialized size is returned.
        if (message != null) {
            written = message.getSerializedSize();
            message.writeTo(target);
            message = null;
        } else if (partial != null) {
            // Copies the remaining buffered bytes to the target stream
            Preconditions.checkNotNull(target, "outputStream cannot be null!");
            byte[] buffer = new byte[8192];
            long total = 0L;
            int read;
            while ((read = partial.read(buffer)) != -1) {
                target.write(buffer, 0, read);
                total += read;
            }
            written = (int) total;
            partial = null;
        } else {
            written = 0;
        }

        return written;
    }

    @Override
    public final int available() {
        if (message != null) {
            return message.getSerializedSize();
        } else if (partial != null) {
            return partial.available();
        } else {
            return 0;
        }
    }

    @Override
    public final int read() {
        if (message != null) {
            // A single-byte read forces the whole message into a byte array; every later read
            // comes from that buffer.
            partial = new ByteArrayInputStream(message.toByteArray());
            message = null;
        }

        if (partial != null) {
            return partial.read();
        } else {
            return -1;
        }
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        if (message != null) {
            int size = message.getSerializedSize();
            // An empty message ends the stream at once with -1 and clears both states.
            if (size == 0) {
                message = null;
                partial = null;
                return -1;
            } else if (len >= size) {
                CodedOutputStream output = CodedOutputStream.newInstance(b, off, size);
                message.writeTo(output);
                // The encoder was sized exactly to the message, so any space left means fewer
                // bytes were written than reported.
                if (output.spaceLeft() != 0) {
                    throw new IllegalStateException("Did not write as much data as expected.");
                } else {
                    message = null;
                    partial = null;
                    return size;
                }
            } else {
                // With len smaller than size, say 10 of 100, the bytes are buffered; this call
                // returns the first 10 and later calls continue from the buffer.
                partial = new ByteArrayInputStream(message.toByteArray());
                message = null;
            }
        }

        if (partial != null) {
            return partial.read(b, off, len);
        } else {
            return -1;
        }
    }
}
