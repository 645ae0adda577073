/*
 * Plays the game end to end through real touches: a level started from the instructions, a timed
 * ride to the complete window, then retry, next and levels. It also checks the level fee gate, the
 * token animation and the extra cape entity of the viking bike.
 */
package com.sytera.bmx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import cn.cmgame.billing.api.GameInterface;

import com.sytera.bmx.game.Controls;
import com.sytera.bmx.game.Level;
import com.sytera.bmx.game.windows.CompleteWindow;
import com.sytera.bmx.game.windows.InstructionsScreen;
import com.sytera.gdxutils.AVTextObject;
import com.sytera.gdxutils.Entity;
import com.sytera.gdxutils.animator.Animator;

import java.util.Arrays;

import org.junit.Test;

public class BMXGameTest extends GameTestCase {

    @Test
    public void playsALevelFromTheStart() throws InterruptedException {
        assertTrue(gpu.game.getScreen() instanceof InstructionsScreen);
        Controls hud = startLevel();
        // The HUD's first text is the level label, pack plus 1, then the level.
        assertEquals("lvl 1-1", find(hud, AVTextObject.class).get(0).getText());

        // 2.1 s of go is more than the two seconds a level takes at half a level per second, so
        // the finish is crossed.
        ride(2100);
        assertTrue(gpu.game.getScreen() instanceof CompleteWindow);
        // The HUD still sits under the window and shows all 3 of level 1's collectables picked.
        assertEquals("3/3", find(hud, AVTextObject.class).get(1).getText());

        // retry, at game (-110, -163)
        gpu.tap(290, 403);
        assertTrue(gpu.game.getScreen() instanceof Controls);
        // Retry builds a new HUD rather than reusing the old one.
        assertNotSame(hud, gpu.game.getScreen());
    }

    @Test
    public void nextPlaysTheFollowingLevelAndLevelsGoesBack() throws InterruptedException {
        finishLevel();
        // next, at game (110, -163)
        gpu.tap(510, 403);
        assertEquals(2, Settings.currentLevel);
        assertEquals("lvl 1-2", find(gpu.game.getScreen(), AVTextObject.class).get(0).getText());

        ride(2100);
        // levels, at game (0, -163)
        gpu.tap(400, 403);
        assertTrue(gpu.game.getScreen() instanceof InstructionsScreen);
    }

    @Test
    public void levelFeeIsBilledUntilPaid() {
        startLevel();
        // Starting a level billed 000 once, and the successful billing set its flag.
        assertEquals(Arrays.asList("000"), GameInterface.billed);
        assertTrue(GameInterface.getActivateFlag("000"));

        // Now billing would fail, yet a fresh HUD finds the flag set and bills nothing more.
        GameInterface.paid = false;
        new Controls(gpu.game, new Level(), false);
        assertEquals(Arrays.asList("000"), GameInterface.billed);
    }

    @Test
    public void tokenPlaysItsFrames() {
        Entity screen = gpu.game.getScreen();
        Animator token = find(screen, Animator.class).get(0);
        float[] widths = new float[5];
        for (int i = 0; i < widths.length; i++) {
            widths[i] = token.getWidth();
            // Five samples 0.125 s apart; the last width matches the first as the loop comes back
            // round.
            screen.update(0.125f);
        }
        assertEquals("[40.0, 28.0, 10.0, 28.0, 40.0]", Arrays.toString(widths));
    }

    @Test
    public void onlyTheVikingHasACape() {
        Settings.currentBike = Settings.Bike.GIRLY;
        // Counts children rather than looking for a cape entity, so the viking screen has exactly
        // one entity more than the others.
        int girly = new InstructionsScreen().getChildren().size();
        Settings.currentBike = Settings.Bike.VIKING;
        assertEquals(girly + 1, new InstructionsScreen().getChildren().size());
        Settings.currentBike = Settings.Bike.NORMAL;
        assertEquals(girly, new InstructionsScreen().getChildren().size());
    }
}
