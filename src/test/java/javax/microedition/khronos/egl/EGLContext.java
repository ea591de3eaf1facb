/*
 * Host stand-in for the device's EGL (the framework's javax.microedition.khronos.egl.EGLContext):
 * the framework copy's EGL (com.google.android.gles_jni.EGLImpl) needs the device's native EGL
 * library, which the host lacks, and Robolectric loads javax classes unshadowed, so this class
 * (first on the test classpath) takes its place. getEGL() gives an EGL that finds no display, as a
 * device without a GPU: every call fails (false, no display, no configs). The image cropper asks it
 * for the largest texture size and then keeps its own (2048).
 */
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;
import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
    /**
     * The proxy implements only EGL10. eglGetDisplay gives EGL_NO_DISPLAY, boolean methods give
     * false, int methods give EGL_NOT_INITIALIZED, and all other methods give null. Object methods
     * such as hashCode and equals also go through this handler.
     */
    private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGL10.class.getClassLoader(),
            new Class<?>[] {EGL10.class}, (proxy, method, args) -> {
                if (method.getName().equals("eglGetDisplay")) {
                    return EGL10.EGL_NO_DISPLAY;
                }
                if (method.getReturnType() == boolean.class) {
                    return false;
                }
                return method.getReturnType() == int.class ? EGL10.EGL_NOT_INITIALIZED : null;
            });

    /**
     * Every caller gets this one shared instance.
     */
    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract GL getGL();
}
