/*
 * Tests the complete window alone and through play. The target medal is added once and removed
 * again. Button hit areas follow the window's offset and scale. The advert rotation kept in
 * preferences picks which code an advert tap bills.
 */
package com.sytera.bmx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.cmgame.billing.api.GameInterface;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.sytera.bmx.game.windows.CompleteWindow;
import com.sytera.gdxutils.AVSprite;

import java.util.Arrays;

import org.junit.Test;

public class CompleteWindowTest extends GameTestCase {

    @Test
    public void targetMedalIsShownOnceAndCleared() {
        CompleteWindow window = new CompleteWindow(gpu.game);
        int shown = window.getChildren().size();
        window.setTargetMet(true);
        window.setTargetMet(true);
        // Setting the medal twice adds it only once.
        assertEquals(shown + 1, window.getChildren().size());
        window.setTargetMet(false);
        assertEquals(shown, window.getChildren().size());
    }

    @Test
    public void buttonAreasFollowTheWindow() {
        CompleteWindow window = new CompleteWindow(gpu.game);
        window.x = 10;
        window.scaleX = 2;
        // retry: 100 x 50 at (-160, -188), moved 20 right
        AVSprite retry = window.getRetryBtn();
        // Every edge lies outside: in x, -139 and -41 hit while -140 and -40 miss; in y, -187 and
        // -139 hit while -188 and -138 miss.
        assertTrue(window.inBtnArea(retry, -139, -187));
        assertTrue(window.inBtnArea(retry, -41, -139));
        assertFalse(window.inBtnArea(retry, -140, -187));
        assertFalse(window.inBtnArea(retry, -40, -187));
        assertFalse(window.inBtnArea(retry, -139, -188));
        assertFalse(window.inBtnArea(retry, -139, -138));
    }

    @Test
    public void advertTapBillsItsCode() throws InterruptedException {
        // Stored before the level, so the window it opens switches on from 3 and its advert bills
        // 001.
        Gdx.app.getPreferences("BMXGame").putInteger("RotateAdvert", 3).flush();
        finishLevel();
        // the advert lies at game (0, 0) to (150, 50)
        gpu.tap(475, 215);
        // 000 is the level fee from starting the level, and 001 comes from the advert.
        assertEquals(Arrays.asList("000", "001"), GameInterface.billed);
        assertTrue(GameInterface.getActivateFlag("001"));
    }

    @Test
    public void advertsRotateThroughSixAcrossWindows() {
        Preferences prefs = Gdx.app.getPreferences("BMXGame");
        new CompleteWindow(gpu.game).switchAdvert();
        // With nothing stored, the first switch stores 2.
        assertEquals(2, prefs.getInteger("RotateAdvert"));

        prefs.putInteger("RotateAdvert", 6).flush();
        CompleteWindow window = new CompleteWindow(gpu.game);
        window.switchAdvert();
        // After 6 the rotation wraps back to 1.
        assertEquals(1, prefs.getInteger("RotateAdvert"));
        window.processAdvertPress(gpu.game);
        assertTrue(GameInterface.getActivateFlag("002"));

        int shown = window.getChildren().size();
        window.switchAdvert();
        // Switching replaces the advert rather than adding one, so the child count holds.
        assertEquals(shown, window.getChildren().size());
        window.processAdvertPress(gpu.game);
        // No level was started, so only the two advert codes are billed, in press order.
        assertEquals(Arrays.asList("002", "000"), GameInterface.billed);
    }
}
