/*
 * Builds a CodecController from a DecoderConfig, which may fail with IOException.
 */
package mediacodec;

import java.io.IOException;

public interface DecoderFactory {
    CodecController createDecoder(DecoderConfig decoderConfig) throws IOException;
}
