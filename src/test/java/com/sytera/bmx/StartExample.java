/*
 * Runs itself through JUnitCore so that RobolectricTestRunner builds the Android environment
 * before run starts. The test method takes no arguments, so main joins the taps into the "taps"
 * system property and run splits them again. The process exits with 1 when the test fails, after
 * printing each failure's trace.
 */
package com.sytera.bmx;

import com.sytera.gdxutils.AVTextObject;
import com.sytera.gdxutils.Entity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

/**
 * The start example: launches the game on Robolectric through the GPU stand-in, taps the points
 * given on the command line ("x,y" in screen pixels, y down) and, after the start and each tap,
 * prints which screen shows and its texts. Billing is left as it is: unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    public static void main(String[] args) {
        System.setProperty("taps", String.join(" ", args));
        Result result = JUnitCore.runClasses(StartExample.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() {
        GpuStandIn gpu = new GpuStandIn();
        gpu.frame();
        print("start", gpu.game.getScreen());
        // With no arguments the property is empty, and splitting it gives one empty token, which
        // the isEmpty check skips; arguments "400,240 10,20" give two taps, each followed by a
        // print.
        for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
            if (!tap.isEmpty()) {
                // A token without a comma throws ArrayIndexOutOfBoundsException, and a part that
                // is not a number throws NumberFormatException, so the test fails at that tap.
                String[] xy = tap.split(",");
                gpu.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
                print("tap " + tap, gpu.game.getScreen());
            }
        }
    }

    private static void print(String event, Entity screen) {
        StringBuilder texts = new StringBuilder();
        for (AVTextObject text : GameTestCase.find(screen, AVTextObject.class)) {
            texts.append(" [").append(text.getText()).append(']');
        }
        System.out.println(event + ": " + screen.getClass().getSimpleName() + texts);
    }
}
