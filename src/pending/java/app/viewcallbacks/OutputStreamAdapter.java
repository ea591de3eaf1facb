/*
 * Puts either a FileOutputStream or a BufferedSink behind the OutputStream API. Each override
 * switches on the type tag and casts the shared target field to match. Both fields are final and
 * set together by one constructor, so the tag and the target's class always agree.
 */
package app.viewcallbacks;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import sink.BufferedSink;
import kotlin.jvm.internal.Intrinsics;

/**
 * Type 0 forwards to a file stream without ever closing it; type 1 writes into a buffered sink.
 */
public final class OutputStreamAdapter extends OutputStream {

    /**
     * Either 0 or 1. Flush and write test only for 0, while toString tests only for 1.
     */
    public final int type;

    public final Object target;

    /**
     * Does nothing for either target, so the file stream or sink stays open until its owner closes
     * it.
     */
    @Override
    public final void close() {
    }

    @Override
    public final void flush() throws IOException {
        // Only the file stream is flushed. For a sink this does nothing, so its buffered bytes
        // stay there.
        switch (this.type) {
            case 0:
                ((FileOutputStream) this.target).flush();
                break;
            default:
                break;
        }
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 1:
                // Shows the wrapped sink followed by ".outputStream()".
                return ((BufferedSink) this.target) + ".outputStream()";
            default:
                return super.toString();
        }
    }

    @Override
    public final void write(byte[] bArr) throws IOException {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(bArr, "b");
                ((FileOutputStream) this.target).write(bArr);
                break;
            default:
                // The base class routes this through write(bArr, 0, bArr.length), so the bytes
                // still reach the sink.
                super.write(bArr);
                break;
        }
    }

    @Override
    public final void write(byte[] bArr, int offset, int count) throws IOException {
        // Offset and count reach either target unchanged, without a bounds check here.
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(bArr, "bytes");
                ((FileOutputStream) this.target).write(bArr, offset, count);
                break;
            default:
                Intrinsics.checkNotNullParameter(bArr, "data");
                ((BufferedSink) this.target).write(bArr, offset, count);
                break;
        }
    }

    @Override
    public final void write(int value) throws IOException {
        // A FileOutputStream writes only the low eight bits, so 0x141 writes 0x41.
        switch (this.type) {
            case 0:
                ((FileOutputStream) this.target).write(value);
                break;
            default:
                ((BufferedSink) this.target).writeByte(value);
                break;
        }
    }

    public OutputStreamAdapter(FileOutputStream fileOutputStream) {
        super();
        this.type = 0;
        this.target = fileOutputStream;
    }

    public OutputStreamAdapter(BufferedSink bufferedSink) {
        super();
        this.type = 1;
        this.target = bufferedSink;
    }
}
