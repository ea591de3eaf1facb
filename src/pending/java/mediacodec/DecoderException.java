/*
 * Reports a decoder failure as a MediaException with code 2 and a message naming the decoder, or
 * "null" when no DecoderInfo is given.
 */
package mediacodec;

import android.media.MediaCodec;

import gc.AudioAttributesUtil;
import app.ads3.MediaException;

public class DecoderException extends MediaException {
    public final String diagnosticInfo;

    public DecoderException(IllegalStateException illegalStateException, DecoderInfo decoderInfo) {
        super(2, "Decoder failed: " + (decoderInfo == null ? null : decoderInfo.name), illegalStateException);
        // Diagnostic text comes only from MediaCodec.CodecException, an API 21 class, so other
        // causes or older SDKs leave it null.
        this.diagnosticInfo = (AudioAttributesUtil.SDK_INT < 21 || !(illegalStateException instanceof MediaCodec.CodecException)) ? null : ((MediaCodec.CodecException) illegalStateException).getDiagnosticInfo();
    }
}
