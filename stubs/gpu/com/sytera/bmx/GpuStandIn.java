/*
 * GPU stand-in, for tests and the start example only: Robolectric makes no GL surface, so this
 * launches BmxGameActivity with Robolectric and plays the surface's part: GL10 and GL20 that draw
 * nothing, the surface at 800 x 480 pixels, frames, and touches. Nothing is seen.
 */
package com.sytera.bmx;

import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.sytera.newcreate.BmxGameActivity;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;

public class GpuStandIn {

    private final GL10 gl10 = gl(GL10.class);
    private final AndroidGraphics graphics;
    public final BMXGame game;

    public GpuStandIn() {
        BmxGameActivity activity = Robolectric.buildActivity(BmxGameActivity.class).setup().get();
        graphics = (AndroidGraphics) Gdx.graphics;
        graphics.onSurfaceCreated(gl10, null);
        GL20 gl20 = gl(GL20.class);
        graphics.setGL20(gl20);
        Gdx.gl = Gdx.gl20 = gl20;
        graphics.onSurfaceChanged(gl10, 800, 480);
        game = (BMXGame) activity.getApplicationListener();
    }

    /** Hands the queued touches to the game, then updates and draws it. */
    public void frame() {
        graphics.onDrawFrame(gl10);
    }

    /** A touch at x, y pixels of the view, y down: MotionEvent.ACTION_DOWN or ACTION_UP. */
    public void touch(int action, float x, float y) {
        graphics.getView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        frame();
    }

    private static <T> T gl(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            String name = method.getName();
            Class<?> result = method.getReturnType();
            if (name.equals("glGetString")) {
                return type == GL10.class ? "OpenGL ES 2.0" : "";
            }
            // The shader and program queries write 1 into the result buffer, so every compile and
            // link reads as successful, whereas real GL reports the driver's result.
            if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
                ((IntBuffer) args[2]).put(0, 1);
            }
            // Every other call draws nothing and returns an empty string, 1, false or null, not
            // what a real driver would give.
            return result == String.class ? "" : result == int.class ? Integer.valueOf(1) : result == boolean.class ? Boolean.FALSE : null;
        }));
    }
}
