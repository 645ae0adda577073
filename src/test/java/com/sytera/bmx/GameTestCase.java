/*
 * Base class for the game tests. Before each test it resets every static the game reads, makes
 * billing succeed, and clears the billing flags and log. It then builds a fresh game and runs one
 * frame, so the instructions are showing. Helpers turn taps and timed holds of go into the flows
 * the tests need.
 */
package com.sytera.bmx;

import android.view.MotionEvent;

import cn.cmgame.billing.api.GameInterface;

import com.sytera.bmx.game.Controls;
import com.sytera.bmx.game.windows.CompleteWindow;
import com.sytera.gdxutils.Entity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Launches the game through the GPU stand-in with the default settings and billing set to paid.
 * Touches are in pixels of the 800 x 480 view: game x + 400, 240 - game y.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestCase {

    protected GpuStandIn gpu;

    @Before
    public void launch() {
        // Settings are static and outlive a test, so without this a test would see the previous
        // test's level or bike.
        Settings.currentPack = 0;
        Settings.currentLevel = 1;
        Settings.basicControls = false;
        Settings.showControls = true;
        Settings.currentBike = Settings.Bike.NORMAL;
        GameInterface.paid = true;
        // Clearing the flags makes every test that starts a level bill 000 again.
        GameInterface.setActivateFlag("000", false);
        GameInterface.setActivateFlag("001", false);
        GameInterface.setActivateFlag("002", false);
        GameInterface.billed.clear();
        gpu = new GpuStandIn();
        // After this frame the game has been created and shows the instructions, as the tests
        // assume.
        gpu.frame();
    }

    protected Controls startLevel() {
        // Any lift on the instructions starts the level; the centre pixel is game (0, 0).
        gpu.tap(400, 240);
        return (Controls) gpu.game.getScreen();
    }

    /** Holds go for the time given, then lifts it. */
    protected void ride(long millis) throws InterruptedException {
        // Pixel (60, 420) is game (-340, -180), inside the go area.
        gpu.touch(MotionEvent.ACTION_DOWN, 60, 420);
        gpu.frame();
        Thread.sleep(millis);
        // This frame's delta spans the whole sleep, so 2100 ms advances the level 0.5 * 2.1 =
        // 1.05, capped at 1, and finishes it in this single frame.
        gpu.frame();
        gpu.touch(MotionEvent.ACTION_UP, 60, 420);
        gpu.frame();
    }

    protected CompleteWindow finishLevel() throws InterruptedException {
        startLevel();
        ride(2100);
        return (CompleteWindow) gpu.game.getScreen();
    }

    protected static <T> List<T> find(Entity entity, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Entity child : entity.getChildren()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            // Searches the whole subtree with each parent listed before its children, so the list
            // order follows the drawing order.
            found.addAll(find(child, type));
        }
        return found;
    }
}
