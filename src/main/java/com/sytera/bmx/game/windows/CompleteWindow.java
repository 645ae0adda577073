/*
 * Builds and drives the level-complete window. The constructor lays out a panel, three buttons
 * (each paired with a hidden pressed twin), an achievement panel, a title and a change-bike
 * sprite, all as children positioned relative to this entity's origin. Callers swap pressed looks,
 * show or hide up to three medal sprites, hit-test buttons with inBtnArea, and call update each
 * frame to pulse the eye overlay. switchAdvert picks the next of six advert images from a counter
 * kept in libGDX preferences. processAdvertPress then starts the billing request that matches the
 * advert currently shown.
 */
package com.sytera.bmx.game.windows;

import android.content.SharedPreferences;

import cn.cmgame.billing.api.GameInterface;

import com.sytera.bmx.Assets;
import com.sytera.bmx.BMXGame;
import com.sytera.bmx.libgdxparts.Game;
import com.sytera.gdxutils.AVSprite;
import com.sytera.gdxutils.Entity;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class CompleteWindow extends Entity {

    private final static int MEDAL_OFFSET = 140;
    public SharedPreferences sp;
    /**
     * Billing callbacks write the advert counter through this editor, so it has to be assigned
     * before a billing result can arrive.
     */
    public SharedPreferences.Editor editor;
    public int level;
    private AVSprite score, bails, collects;
    private AVSprite window;
    private AVSprite retryBtn, levelBtn, nextBtn;
    private AVSprite retryBtnPressed, levelBtnPressed, nextBtnPressed;
    private AVSprite achWindow, advert, title;
    private AVSprite changeBike, flashyEyes;
    /**
     * Placeholder until the constructor sets it 25 units above the achievement panel's bottom;
     * medal sprites read it only when they are first created.
     */
    private float medalPos = -35;
    /**
     * Phase of the eye pulse, advanced by update.
     */
    private double time = 0;
    /**
     * Number (1 to 6) of the advert shown last; it stays 0 until switchAdvert first runs, and
     * while it is 0 processAdvertPress starts nothing.
     */
    private int currentAd;

    public CompleteWindow(Game game) {

        window = new AVSprite(Assets.controls.getTextureRegion("pause window"));

        // Centred horizontally, with its bottom 10 units below the top of the advert strip,
        // measured from the screen's bottom edge.
        window.setPosition(-window.getWidth() / 2,
                -BMXGame.getScreenHeight() / 2 + game.getBase().getAdvertHeight() - 10);

        addChild(window);

        levelBtn = new AVSprite(Assets.controls.getTextureRegion("levelBtn"));

        retryBtn = new AVSprite(Assets.controls.getTextureRegion("retryBtn"));

        nextBtn = new AVSprite(Assets.controls.getTextureRegion("next"));

        levelBtnPressed = new AVSprite(Assets.controls.getTextureRegion("levelBtnPressed"));

        retryBtnPressed = new AVSprite(Assets.controls.getTextureRegion("retryBtnPressed"));

        nextBtnPressed = new AVSprite(Assets.controls.getTextureRegion("nextPressed"));

        achWindow = new AVSprite(Assets.controls.getTextureRegion("achWindow"));

        // All three buttons share one baseline 2 units above the advert strip. Retry starts 1.6
        // widths left of centre, level is centred and next starts 0.6 widths right, so three
        // 100-wide buttons span -160..-60, -50..50 and 60..160, with 10-unit gaps.
        retryBtn.setPosition(-retryBtn.getWidth() * 1.6f,
                -BMXGame.getScreenHeight() / 2 + game.getBase().getAdvertHeight() + 2);

        levelBtn.setPosition(-levelBtn.getWidth() / 2,
                -BMXGame.getScreenHeight() / 2 + game.getBase().getAdvertHeight() + 2);

        nextBtn.setPosition(nextBtn.getWidth() * 0.6f,
                -BMXGame.getScreenHeight() / 2 + game.getBase().getAdvertHeight() + 2);

        // Pressed twins reuse the normal buttons' widths and coordinates, so swapping visibility
        // leaves each button in place.
        retryBtnPressed.setPosition(-retryBtn.getWidth() * 1.6f,
                -BMXGame.getScreenHeight() / 2 + game.getBase().getAdvertHeight() + 2);

        levelBtnPressed.setPosition(-levelBtn.getWidth() / 2,
                -BMXGame.getScreenHeight() / 2 + game.getBase().getAdvertHeight() + 2);

        nextBtnPressed.setPosition(nextBtn.getWidth() * 0.6f,
                -BMXGame.getScreenHeight() / 2 + game.getBase().getAdvertHeight() + 2);

        // Only the normal buttons start visible; the set*Pressed methods and clearBtns swap each
        // pair.
        retryBtnPressed.visible = false;
        levelBtnPressed.visible = false;
        nextBtnPressed.visible = false;

        // Centred horizontally and vertically within the main panel.
        achWindow.setPosition(-achWindow.getWidth() / 2, window.getY() + (window.getHeight() / 2 - achWindow.getHeight() / 2));

        addChild(levelBtn);
        addChild(nextBtn);
        addChild(retryBtn);

        addChild(achWindow);
        addChild(levelBtnPressed);
        addChild(nextBtnPressed);
        addChild(retryBtnPressed);

        title = new AVSprite(Assets.controls.getTextureRegion("level complete"));
        // Top-aligned 15 units below the panel's upper edge.
        title.setPosition(-title.getWidth() / 2, window.getY() + window.getHeight() - title.getHeight() - 15f);
        addChild(title);

        medalPos = achWindow.getY() + 25;

        changeBike = new AVSprite(Assets.pack1Textures.getTextureRegion("change_bike__0001_Layer-1"));
        addChild(changeBike);
        // Horizontally midway between the panel's and the achievement panel's left edges,
        // vertically centred on the achievement panel, with both coordinates truncated to whole
        // units.
        changeBike.setPosition((int) ((window.getX() + achWindow.getX()) / 2 - (changeBike.getWidth() / 2)),
                (int) (achWindow.getY() + (achWindow.getHeight() / 2 - changeBike.getHeight() / 2)));

        flashyEyes = new AVSprite(Assets.pack1Textures.getTextureRegion("change_bike__0000_Layer-2"));
        flashyEyes.setBlendComplexEnabled(true);
        addChild(flashyEyes);
        // Fixed offset from the change-bike artwork; update drives its alpha.
        flashyEyes.setPosition(changeBike.getX() + 8, changeBike.getY() + 10);
    }

    public AVSprite getLevelBtn() {
        return levelBtn;
    }

    /**
     * Returns null until switchAdvert has been called once.
     */
    public AVSprite getAdvertBtn() {
        return advert;
    }

    /**
     * Adverts share pay codes in pairs: 1 and 2 use "000" with the first callback, 3 and 4 use
     * "001" with the second, and 5 and 6 use "002" with the third. Any other value starts nothing.
     */
    public void processAdvertPress(Game game) {
        if (currentAd == 1) {
            GameInterface.doBilling(game.getBase(), "000", new CompleteWindowAd1Callback(this));
        } else if (currentAd == 2) {
            GameInterface.doBilling(game.getBase(), "000", new CompleteWindowAd1Callback(this));
        } else if (currentAd == 3) {
            GameInterface.doBilling(game.getBase(), "001", new CompleteWindowAd2Callback(this));
        } else if (currentAd == 4) {
            GameInterface.doBilling(game.getBase(), "001", new CompleteWindowAd2Callback(this));
        } else if (currentAd == 5) {
            GameInterface.doBilling(game.getBase(), "002", new CompleteWindowAd3Callback(this));
        } else if (currentAd == 6) {
            GameInterface.doBilling(game.getBase(), "002", new CompleteWindowAd3Callback(this));
        }
    }

    public AVSprite getRetryBtn() {
        return retryBtn;
    }

    public AVSprite getNextBtn() {
        return nextBtn;
    }

    public void update(float delta) {

        // Time grows by 3 per second, so the absolute cosine returns to full opacity every pi/3
        // seconds (about 1.05 s) and fades through zero halfway between.
        time += 3 * delta;
        flashyEyes.setAlpha((float) Math.abs(Math.cos(time)));
    }

    private void showNextAdvert() {
        // The counter defaults to 1 when the key is absent, so the first advert shown is ad1.
        Preferences prefs = Gdx.app.getPreferences("BMXGame");
        int adPos = prefs.getInteger("RotateAdvert", 1);

        currentAd = adPos;
        advert = new AVSprite(Assets.controls.getTextureRegion("ad" + adPos));
        addChild(advert);

        // rotate through the six adverts
        adPos++;
        // Wraps after six: showing ad6 stores 1 for the next call.
        if (adPos > 6) {
            adPos = 1;
        }

        prefs.putInteger("RotateAdvert", adPos);
        // Flushed immediately so the rotation position persists across launches.
        prefs.flush();
    }

    public void switchAdvert() {
        if (advert != null) {
            // Removing first keeps the earlier advert sprite from staying attached beneath the new
            // one.
            removeChild(advert);
        }
        showNextAdvert();
    }

    /**
     * Button coordinates are local to this entity, so the entity's own position, scaled by scaleX
     * and scaleY, is added to get screen-space bounds. The comparisons are strict, so a touch
     * exactly on an edge misses. Example: a button at local x -100, width 80, with this entity at
     * x 400 and scaleX 1, spans 300 to 380.
     */
    public boolean inBtnArea(AVSprite btn, int px, int py) {
        float leftBound = btn.getX() + x * scaleX;
        float rightBound = btn.getWidth() + btn.getX() + x * scaleX;
        float upperBound = btn.getY() + btn.getHeight() + y * scaleY;
        float lowerBound = btn.getY() + y * scaleY;

        return (px > leftBound && px < rightBound && py > lowerBound && py < upperBound);
    }

    public void setTargetMet(boolean met) {

        if (met) {
            // The medal sprite is built once and reused, so its position is fixed by medalPos at
            // first use.
            if (score == null) {
                score = new AVSprite(Assets.controls.getTextureRegion("score"));

                score.setPosition(-score.getWidth() / 2, medalPos);
            }

            addChild(score);

        } else {
            // Removed only when it is attached to this window; a medal that was never created, or
            // is attached elsewhere, is left alone.
            if (score != null) {
                if (score.getParent() != null) {
                    if (score.getParent() == this) {
                        removeChild(score);
                    }
                }
            }
        }


    }

    public void setNoBails(boolean met) {

        if (met) {
            if (bails == null) {
                bails = new AVSprite(Assets.controls.getTextureRegion("no bail"));

                // Medal centres: no bail at -140, score at 0 and collect at +140, all at
                // medalPos.
                bails.setPosition(-MEDAL_OFFSET - bails.getWidth() / 2, medalPos);
            }

            addChild(bails);
        } else {
            if (bails != null) {
                if (bails.getParent() != null) {
                    if (bails.getParent() == this) {
                        removeChild(bails);
                    }
                }
            }
        }


    }

    public void setCollectables(boolean met) {
        if (met) {
            if (collects == null) {
                collects = new AVSprite(Assets.controls.getTextureRegion("collect"));

                // Mirror of the no-bail medal, centred 140 units right of the window's centre.
                collects.setPosition(MEDAL_OFFSET -  collects.getWidth() / 2, medalPos);
            }


            addChild(collects);
        } else {
            if (collects != null) {
                if (collects.getParent() != null) {
                    if (collects.getParent() == this) {
                        removeChild(collects);
                    }
                }
            }
        }


    }

    /**
     * Shows exactly one of the pair; passing false restores the normal button.
     */
    public void setNextPressed(boolean pressed) {
        nextBtn.visible = !pressed;
        nextBtnPressed.visible = pressed;
    }

    public void setRetryPressed(boolean pressed) {
        retryBtn.visible = !pressed;
        retryBtnPressed.visible = pressed;
    }

    public void setLevelPressed(boolean pressed) {
        levelBtn.visible = !pressed;
        levelBtnPressed.visible = pressed;
    }

    /**
     * Resets all three buttons to their unpressed look in one call.
     */
    public void clearBtns() {
        nextBtn.visible = true;
        nextBtnPressed.visible = false;
        retryBtn.visible = true;
        retryBtnPressed.visible = false;
        levelBtn.visible = true;
        levelBtnPressed.visible = false;
    }

    public AVSprite getBikeSelect() {

        return changeBike;
    }
}
