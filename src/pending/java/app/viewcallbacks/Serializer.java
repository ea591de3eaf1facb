/*
 * Supplies a default value and converts stored values from an InputStream and to an OutputStream.
 * Both conversions take a Continuation, so either may suspend.
 */
package app.viewcallbacks;

import kotlin.coroutines.Continuation;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface Serializer {
    Object getDefaultValue();

    /**
     * Failures while reading surface as a thrown TopicsRequest.
     */
    Object readFrom(InputStream inputStream, Continuation continuation) throws TopicsRequest;

    Object writeTo(Object obj, OutputStream outputStream, Continuation continuation) throws IOException;
}
