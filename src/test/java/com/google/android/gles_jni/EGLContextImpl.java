/*
 * Host stand-in for the framework's com.google.android.gles_jni.EGLContextImpl, which EGL10's
 * constants (EGL_NO_CONTEXT) create: the framework copy makes its GL (GLImpl) at once, and GLImpl
 * needs the device's native GL library, which the host lacks. This one (first on the test
 * classpath) is the same context handle and makes its GL only when asked for it.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
    private GLImpl mGLContext;
    long mEGLContext;

    public EGLContextImpl(long ctx) {
        mEGLContext = ctx;
    }

    @Override
    public GL getGL() {
        // The GL is made only on first request, because GLImpl needs the device's native GL
        // library; a context whose GL is never asked for never loads it.
        if (mGLContext == null) {
            mGLContext = new GLImpl();
        }
        return mGLContext;
    }

    @Override
    public boolean equals(Object o) {
        // Two contexts are equal only when they are the same class with the same native handle.
        return this == o || (o != null && getClass() == o.getClass() && mEGLContext == ((EGLContextImpl) o).mEGLContext);
    }

    @Override
    public int hashCode() {
        // The 64-bit handle is folded into 32 bits by mixing its high and low halves; handle 0
        // hashes to 527.
        return 527 + (int) (mEGLContext ^ (mEGLContext >>> 32));
    }
}
