/*
 * Describes a decoder in MediaCodec terms: input buffer indexes are dequeued, filled and queued,
 * plainly or with crypto info; output indexes are dequeued with a BufferInfo and then released,
 * rendered at a time or discarded; start, flush and release drive the codec as a whole.
 */
package mediacodec;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import app.task.FrameRenderedListener;

import java.nio.ByteBuffer;

public interface CodecController {
    int dequeueInputBufferIndex();

    int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo);

    void discardOutputBuffer(int index);

    void flush();

    ByteBuffer getInputBuffer(int index);

    MediaFormat getOutputFormat();

    ByteBuffer getOutputBuffer(int index);

    void queueInputBuffer(int index, int length, long timeUs, int flags);

    void queueSecureInputBuffer(int index, da.e_2 cryptoInfo, long timeUs);

    void release();

    void releaseOutputBuffer(int index, boolean render);

    void renderOutputBuffer(int index, long timeNs);

    void setOnFrameRenderedListener(FrameRenderedListener frameRenderedListener, Handler handler);

    void setOutputSurface(Surface surface);

    void setParameters(Bundle bundle);

    void start();
}
