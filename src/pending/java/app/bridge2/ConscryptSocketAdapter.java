// Not-built remainder of the merged class app.bridge2.ConscryptSocketAdapter: its socket adapter
// factory role needs the TLS platform classes (sslplatform), which are not in the build; the storage
// chooser launcher (settings, listeners, showChooser) is in src/main/java.
package app.bridge2;

import javax.net.ssl.SSLSocket;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import sslplatform.OpenSslSocketAdapter;
import sslplatform.SocketAdapter;
import sslplatform.SocketAdapterFactory;

/**
 * Plays two roles: a socket adapter factory matched by class name, and a storage chooser launcher.
 * Its listeners and settings are static, so they are shared by every instance. The storage chooser
 * launcher is in src/main/java.
 */
public final class ConscryptSocketAdapter implements SocketAdapterFactory {
    public final String tag;

    public ConscryptSocketAdapter() {
        // The tag is a package prefix. matchesSocket compares it against the socket's fully
        // qualified class name.
        this.tag = "com.google.android.gms.org.conscrypt";
    }

    /**
     * Matches socket classes whose name starts with the tag followed by a dot.
     */
    @Override
    public boolean matchesSocket(SSLSocket sSLSocket) {
        // The appended dot means a class in a package whose name only begins with the tag, such as
        // the tag followed by more letters, is not matched. The false argument makes the
        // comparison case-sensitive.
        return StringsKt.startsWith(sSLSocket.getClass().getName(), Intrinsics.stringPlus(this.tag, "."), false);
    }

    @Override
    public SocketAdapter create(SSLSocket sSLSocket) {
        // The original class is kept apart from socketClass so the error message can still name
        // the socket's own type.
        Class<?> cls = sSLSocket.getClass();
        Class<?> socketClass = cls;
        // Walks up the hierarchy until the OpenSSL socket implementation is found.
        while (!Intrinsics.areEqual(socketClass.getSimpleName(), "OpenSSLSocketImpl")) {
            socketClass = socketClass.getSuperclass();
            if (socketClass == null) {
                // Reached when no superclass has that simple name; the error names the socket
                // class.
                throw new AssertionError(Intrinsics.stringPlus("No OpenSSLSocketImpl superclass of socket of type ", cls));
            }
        }
        // The adapter is built on the matching superclass, not on the concrete socket class.
        return new OpenSslSocketAdapter(socketClass);
    }
}
