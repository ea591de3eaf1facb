/*
 * Packs the sample data of several input buffers into this one buffer. The first appended buffer
 * sets timeUs and flag 1, later ones only add bytes and move timestampUs to their own time, and
 * reset starts a new batch.
 */
package mediacodec;

import com.google.android.gms.internal.measurement.r3_2;

import da.InputBuffer;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class BufferBatcher extends InputBuffer {
    public int batchCount;
    public long timestampUs;
    public int maxBatchSize = 32;

    // Appends the buffer's sample data to this batch; returns false when it does not fit.
    public final boolean append(InputBuffer inputBuffer) {
        r3_2.c(!inputBuffer.hasFlag(1073741824));
        r3_2.c(!inputBuffer.hasFlag(268435456));
        r3_2.c(!inputBuffer.hasFlag(4));
        if (this.batchCount > 0) {
            // A batch closes at maxBatchSize buffers or when a buffer's decode-only state differs
            // from the batch's.
            if (this.batchCount >= this.maxBatchSize || inputBuffer.isDecodeOnly() != isDecodeOnly()) {
                return false;
            }
            Buffer incoming = inputBuffer.data;
            Buffer current = this.data;
            // The size cap applies only after the first buffer: with 3,000,000 bytes written and
            // 100,000 incoming, 3,100,000 exceeds 3,072,000 and the buffer is refused.
            if (incoming != null && current != null && incoming.remaining() + current.position() > 3072000) {
                return false;
            }
        }
        if (this.batchCount++ == 0) {
            this.timeUs = inputBuffer.timeUs;
            if (inputBuffer.hasFlag(1)) {
                this.flags = 1;
            }
        }
        if (inputBuffer.isDecodeOnly()) {
            this.flags = Integer.MIN_VALUE;
        }
        ByteBuffer byteBuffer = inputBuffer.data;
        if (byteBuffer != null) {
            ensureCapacity(byteBuffer.remaining());
            this.data.put(byteBuffer);
        }
        this.timestampUs = inputBuffer.timeUs;
        return true;
    }

    public BufferBatcher() {
        super(2);
    }

    @Override
    public final void reset() {
        super.reset();
        // Zeroing batchCount makes the next append take the first-buffer path again.
        this.batchCount = 0;
    }
}
