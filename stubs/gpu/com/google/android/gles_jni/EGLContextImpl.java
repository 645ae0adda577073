/*
 * GPU stand-in, on the test class path only: the framework's EGL context, so that EGL10's
 * constants load without the native GL implementation.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {

    public EGLContextImpl(long handle) {
    }

    @Override
    public GL getGL() {
        // Null here; the framework's context returns a GL.
        return null;
    }
}
