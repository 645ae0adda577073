/*
 * Exercises the HUD built through startLevel or directly. It checks the texts the HUD shows and
 * how its setters change them, and the score wheel's fill. It checks which control art the
 * settings choose and the exact edges of the go, arrows, pause and bike select areas. It also
 * covers the trick texts that rise, fade and are dropped, the power-up sign and the minimap
 * marker.
 */
package com.sytera.bmx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sytera.bmx.game.Controls;
import com.sytera.bmx.game.Level;
import com.sytera.bmx.game.MiniMap;
import com.sytera.bmx.game.POW;
import com.sytera.bmx.game.ScoreCircle;
import com.sytera.gdxutils.AVTextObject;
import com.sytera.gdxutils.Entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The HUD's child order: window, go, arrows, pause, then its texts and icons.
 */
public class ControlsTest extends GameTestCase {

    /**
     * Collects the HUD's texts depth-first in child order, the order the assertions below expect.
     */
    private static List<String> texts(Controls hud) {
        List<String> texts = new ArrayList<String>();
        for (AVTextObject text : find(hud, AVTextObject.class)) {
            texts.add(text.getText());
        }
        return texts;
    }

    @Test
    public void hudShowsLevelCollectablesLivesAndScore() {
        Settings.currentLevel = 3;
        Controls hud = startLevel();
        // Level 3 of pack 0: label 1-3 and 0 of 5 collectables, then the lives and the score.
        assertEquals(Arrays.asList("lvl 1-3", "0/5", "5", "0"), texts(hud));

        Entity wheel = find(hud, ScoreCircle.class).get(0);
        // Twice the target still fills the wheel's full 40 rows, so the share is capped at 1.
        hud.setScoreTxt(Levels.getTarget() * 2);
        assertEquals(40, wheel.getChildren().get(1).getHeight(), 0);
        // Level 3's target is 1000 + 500 = 1500, so a score of 750 is half, 20 rows.
        hud.setScoreTxt(750);
        assertEquals(20, wheel.getChildren().get(1).getHeight(), 0);
        hud.setLivesTxt("4");
        hud.setCollectables(2, 5);
        assertEquals(Arrays.asList("lvl 1-3", "2/5", "4", "750"), texts(hud));
    }

    @Test
    public void controlsFollowTheSettings() {
        Settings.basicControls = true;
        Controls basic = new Controls(gpu.game, new Level(), true);
        // Child 2 is the arrows art, 100 wide when the basic controls setting is on.
        assertEquals(100, basic.getChildren().get(2).getWidth(), 0);
        assertFalse(basic.getUsingComplexControls());

        Settings.basicControls = false;
        Controls complex = new Controls(gpu.game, new Level(), true);
        // The 160-wide complex arrows need both the setting off and the third argument true; with
        // false the arrows are the 150-wide basic ones.
        assertEquals(160, complex.getChildren().get(2).getWidth(), 0);
        assertTrue(complex.getUsingComplexControls());
        Controls arrowsBasic = new Controls(gpu.game, new Level(), false);
        assertEquals(150, arrowsBasic.getChildren().get(2).getWidth(), 0);
        assertFalse(arrowsBasic.getUsingComplexControls());

        Settings.showControls = false;
        Controls hidden = new Controls(gpu.game, new Level(), false);
        // Hiding the controls hides only the go and arrows art; their hit areas still answer.
        assertFalse(hidden.getChildren().get(1).visible);
        assertFalse(hidden.getChildren().get(2).visible);
        assertTrue(hidden.inGoArea(-131, -35));
        assertTrue(hidden.inArrowArea(81, -35));
    }

    @Test
    public void hitAreas() {
        Controls hud = startLevel();
        // go: 100 square at (-390, -230), reaching 160 right and 96 up past it
        assertTrue(hud.inGoArea(-131, -35));
        assertFalse(hud.inGoArea(-130, -35));
        assertFalse(hud.inGoArea(-131, -34));
        // arrows basic: 150 wide at (240, -230)
        assertTrue(hud.inArrowArea(81, -35));
        assertFalse(hud.inArrowArea(80, -35));
        assertFalse(hud.inArrowArea(81, -34));
        // pause: 50 square at (-390, 172)
        assertTrue(hud.inPauseArea(-341, 173));
        assertFalse(hud.inPauseArea(-340, 173));
        assertFalse(hud.inPauseArea(-341, 172));
        // bike select: 100 x 40 at (-50, -240); its edges miss
        assertTrue(hud.inSelectArea(49, -201));
        assertTrue(hud.inSelectArea(-49, -239));
        assertFalse(hud.inSelectArea(50, -220));
        assertFalse(hud.inSelectArea(-50, -220));
        assertFalse(hud.inSelectArea(0, -200));
        assertFalse(hud.inSelectArea(0, -240));
    }

    @Test
    public void trickTextsRiseFadeAndDrop() {
        Controls hud = startLevel();
        int shown = hud.getChildren().size();
        // Texts are added in call order, so flip sits at index `shown` and spin after it.
        hud.setTrickText("flip");
        hud.setTrickText("spin");
        AVTextObject flip = (AVTextObject) hud.getChildren().get(shown);
        hud.update(0.5f);
        // 0.5 s in, the text has risen 50, i.e. 100 units a second, and is still opaque.
        assertEquals(50, flip.getY(), 0.001);
        assertEquals(1, flip.getAlpha(), 0);
        hud.update(0.25f);
        // Fading has begun by 0.75 s, when the alpha reads 0.75.
        assertEquals(0.75f, flip.getAlpha(), 0.001);
        // both pass y 100 in the same frame
        hud.update(0.5f);
        // Both texts are gone and the child count is back where it started.
        assertEquals(shown, hud.getChildren().size());

        hud.setTrickText("grind");
        // 0.625 s in, grind is at 62.5, below the height at which texts are dropped.
        hud.update(0.625f);
        ((AVTextObject) hud.getChildren().get(shown)).setAlpha(0.01f);
        hud.update(0.05f);
        assertEquals(shown, hud.getChildren().size());
    }

    @Test
    public void powSignAndMiniMap() throws InterruptedException {
        Controls hud = startLevel();
        POW pow = find(hud, POW.class).get(0);
        assertFalse(pow.visible);
        hud.startPOW();
        // 0.2 s after start the alpha is 0.5 + 0.5 * |cos 0.8|, about 0.85.
        hud.update(0.2f);
        assertTrue(pow.visible && pow.getAlpha() < 1);
        hud.endPOW();
        assertFalse(pow.visible);

        // Child 1 of the minimap is the marker, which was added after the bar.
        Entity marker = find(hud, MiniMap.class).get(0).getChildren().get(1);
        assertEquals(0, marker.getX(), 0);
        // Half a second of go covers a quarter of the level, not enough to finish, so the HUD
        // stays the screen.
        ride(500);
        assertSame(hud, gpu.game.getScreen());
        assertTrue(marker.getX() > 0);
    }
}
