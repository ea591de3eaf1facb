/*
 * Adapts animated-image decoding to the Converter interface, with kind choosing the input form: 0
 * takes a ByteBuffer and any other value takes an InputStream. handles returns true only for
 * animated WebP, or for animated AVIF on API 31 and later. It reads the type using the header
 * parsers held by the ApiRequest. decode wraps the input as an ImageDecoder source and passes it
 * to ApiRequest.decodeSource with the requested size and options. The stream path first converts
 * the stream to a ByteBuffer.
 */
package app.drawable;

import android.graphics.ImageDecoder;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.google.android.gms.internal.measurement.ApiRequest;

import app.emoji.HeaderReader;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import kd.DrawableLoader;

import o5.StreamBuffers;

import v4.Converter;
import v4.HeaderParser;
import v4.RequestOptions;

import app.text.indent.RenderResult;

import y4.ArrayPool;

public final class ImageDecoderAdapter implements Converter {

    /**
     * A mismatch between kind and the actual input type fails with ClassCastException in both
     * handles and decode.
     */
    public final int kind;
    public final ApiRequest decoder;

    public ImageDecoderAdapter(ApiRequest bitmapDecoder, int i) {
        this.kind = i;
        this.decoder = bitmapDecoder;
    }

    @Override
    public final boolean handles(Object obj, RequestOptions requestOptions) throws IOException {
        int i = this.kind;
        ApiRequest decoder = this.decoder;
        switch (i) {
            case 0: {
                ByteBuffer buffer = (ByteBuffer) obj;
                List parsers = (List) decoder.parsers;
                ImageHeaderParser$ImageType imageType;
                // A null buffer is treated as UNKNOWN, so handles returns false rather than
                // failing.
                if (buffer != null) {
                    HeaderReader headerReader = new HeaderReader(buffer);
                    int size = parsers.size();
                    int index = 0;
                    // First parser that recognizes the header decides the type
                    while (true) {
                        // Running past the last parser without a match gives UNKNOWN; an empty
                        // parser list gives UNKNOWN at once.
                        if (index >= size) {
                            imageType = ImageHeaderParser$ImageType.UNKNOWN;
                            break;
                        }
                        imageType = headerReader.getType((HeaderParser) parsers.get(index));
                        if (imageType != ImageHeaderParser$ImageType.UNKNOWN) {
                            break;
                        }
                        index++;
                    }
                } else {
                    imageType = ImageHeaderParser$ImageType.UNKNOWN;
                }
                // On API levels below 31 an animated AVIF input is declined, so only animated WebP
                // is accepted there.
                return imageType == ImageHeaderParser$ImageType.ANIMATED_WEBP ||
                        (Build.VERSION.SDK_INT >= 31 && imageType == ImageHeaderParser$ImageType.ANIMATED_AVIF);
            }
            default:
                // For streams, the type is detected by DrawableLoader using the decoder's array
                // pool and the same parser list.
                ImageHeaderParser$ImageType imageType = DrawableLoader.getImageType((ArrayPool) decoder.arrayPool, (InputStream) obj, ((List) decoder.parsers));
                return imageType == ImageHeaderParser$ImageType.ANIMATED_WEBP ||
                        (Build.VERSION.SDK_INT >= 31 && imageType == ImageHeaderParser$ImageType.ANIMATED_AVIF);
        }
    }

    @Override
    public final RenderResult decode(Object obj, int i, int i2, RequestOptions requestOptions) throws IOException {
        int kind = this.kind;
        switch (kind) {
            case 0:
                return ApiRequest.decodeSource(ImageDecoder.createSource((ByteBuffer) obj), i, i2, requestOptions);
            default:
                // ImageDecoder gets its source from a buffer here, so the stream's content is
                // turned into a ByteBuffer before decoding.
                return ApiRequest.decodeSource(ImageDecoder.createSource(StreamBuffers.toByteBuffer((InputStream) obj)), i, i2, requestOptions);
        }
    }
}
