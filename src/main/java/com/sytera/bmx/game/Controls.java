/*
 * Builds and runs the in-game overlay: buttons, level label, token counter, lives, score wheel,
 * minimap, bike-change button and a POW element, all placed in coordinates centred on the screen
 * with y growing upward. The constructor lays widgets out in a chain, each placed from the
 * position or size of one set before it, so that order matters. The per-frame update animates the
 * POW, the minimap and the rising trick labels. Setters refresh the counters, and hit-test methods
 * map touch points to control zones. Inner callbacks react to billing results.
 */
package com.sytera.bmx.game;

import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import com.sytera.bmx.Assets;
import com.sytera.bmx.BMXGame;
import com.sytera.bmx.Levels;
import com.sytera.bmx.Settings;
import com.sytera.bmx.libgdxparts.Game;
import com.sytera.gdxutils.AVSprite;
import com.sytera.gdxutils.AVTextObject;
import com.sytera.gdxutils.Entity;
import com.sytera.newcreate.BmxGameActivity;
import com.game.fktjs.Util;

import java.util.ArrayList;

public class Controls extends Entity {

	private AVSprite goBtn;
	private AVSprite pauseBtn;
	public int level;
	public int currentPack;
	private ArrayList<AVTextObject> trickTxt;

	private AVSprite head;
	private ScoreCircle wheel;
	private AVTextObject livesTxt;
	private AVTextObject scoreTxt, levelTxt, collectTxt;

	private AVSprite arrowBtn;
	private boolean complex = false;
	private AVSprite bikeSelect;
	private POW pow;
	private AVSprite collectable;
	private MiniMap miniMap;

	public void payGame() {
		// Copies the current level and pack from the shared Settings into the public fields and
		// logs them; nothing else reads them here.
		level = Settings.currentLevel;
		currentPack = Settings.currentPack;
		Log.i("level", String.valueOf(level));
		Log.i("pack", String.valueOf(currentPack));
	}

	
	
	public Controls(Game game, Level level,boolean givePowerUp) {

		trickTxt = new ArrayList<AVTextObject>();

		goBtn = new AVSprite(Assets.controls.getTextureRegion("go"));
		goBtn.setPosition(-(BMXGame.getScreenWidth() / 2) + 10, -(BMXGame.getScreenHeight() / 2) + 10);

		// The basic-controls setting wins; otherwise the power-up flag picks the full arrow art
		// and marks the controls as complex.
		if (Settings.basicControls) {
			arrowBtn = new AVSprite(Assets.controls.getTextureRegion("basic"));
		} else {
			if (givePowerUp) {
				arrowBtn = new AVSprite(Assets.controls.getTextureRegion("arrows"));
				complex=true;
			} else {
				arrowBtn = new AVSprite(Assets.controls.getTextureRegion("arrows basic"));
				complex=false;
			}
		}

		arrowBtn.setPosition(BMXGame.getScreenWidth() / 2 - 10 - arrowBtn.getWidth(), -(BMXGame.getScreenHeight() / 2) + 10);

		pauseBtn = new AVSprite(Assets.controls.getTextureRegion("pause"));

		pauseBtn.setPosition(-(BMXGame.getScreenWidth() / 2) + 10, BMXGame.getScreenHeight() / 2 - (pauseBtn.getHeight() + 10));

		AVSprite controlWindow = new AVSprite(Assets.controls.getTextureRegion("controlWindow"));
		controlWindow.setPosition(-BMXGame.getScreenWidth() / 2 + 5, BMXGame.getScreenHeight() / 2 - controlWindow.getHeight() - 5);

		// Puts the pause button inside the control window, vertically centred on it. This must
		// come before levelTxt, which is placed from the pause button's right edge.
		pauseBtn.setPosition(controlWindow.getX() + 5, controlWindow.getY() + controlWindow.getHeight() / 2 - pauseBtn.getHeight() / 2 - 3);

		// The pack is shown one-based and the level as stored, so pack 0, level 3 reads "lvl 1-3".
		levelTxt = new AVTextObject(Assets.font, "lvl " + (Settings.currentPack + 1) + "-" + Settings.currentLevel);

		Util.gameFee1(BmxGameActivity.instance,game);

		levelTxt.setPosition(pauseBtn.getX() + pauseBtn.getWidth() - 5, BMXGame.getScreenHeight() / 2 - 15 - levelTxt.getHeight());

		collectable = new AVSprite(Assets.controls.getTextureRegion("token"));
		// Placed from levelTxt's width, so the level text must exist first.
		collectable.setPosition(levelTxt.getX() + levelTxt.getWidth() + 6, BMXGame.getScreenHeight() / 2 - collectable.getHeight() - 10);

		collectTxt = new AVTextObject(Assets.font, "0/" + level.getCollectableCount());
		collectTxt.setPosition(collectable.getX() + collectable.getWidth() + 6, BMXGame.getScreenHeight() / 2 - 15 - collectTxt.getHeight());

		head = new AVSprite(Assets.controls.getTextureRegion("heead"));
		head.setPosition(levelTxt.getX(), levelTxt.getY() - head.getHeight() - 5);

		livesTxt = new AVTextObject(Assets.font, "5");
		livesTxt.setPosition(head.getX() + head.getWidth() + 6, levelTxt.getY() - livesTxt.getHeight() - 10);

		wheel = new ScoreCircle();
		wheel.setPosition(livesTxt.getX() + livesTxt.getWidth() + 10, levelTxt.getY() - wheel.getHeight() - 7);

		scoreTxt = new AVTextObject(Assets.font, "0");
		scoreTxt.setPosition(wheel.getX() + wheel.getWidth() + 6, levelTxt.getY() - scoreTxt.getHeight() - 10);
		miniMap = new MiniMap(level);
		miniMap.setPosition(-BMXGame.getScreenWidth() / 2 + 25, BMXGame.getScreenHeight() / 2 - 115);

		bikeSelect = new AVSprite(Assets.controls.getTextureRegion("change bike"));
		bikeSelect.setPosition(-bikeSelect.getWidth() / 2, -BMXGame.getScreenHeight() / 2);

		addChild(controlWindow);
		addChild(goBtn);
		addChild(arrowBtn);
		addChild(pauseBtn);
		addChild(levelTxt);
		addChild(collectable);
		addChild(collectTxt);
		addChild(head);
		addChild(livesTxt);
		addChild(wheel);
		addChild(scoreTxt);

		addChild(miniMap);

		addChild(bikeSelect);

		// Only the go and arrow buttons are hidden; their hit-test methods still answer.
		if (Settings.showControls == false) {
			goBtn.visible = false;
			arrowBtn.visible = false;
		}

		pow = new POW();

		addChild(pow);
	}

	public boolean getUsingComplexControls(){
		return complex;
	}
	
	public void startPOW() {
		pow.start();
	}

	public void endPOW() {
		pow.end();
	}

	public void update(float deltaTime) {
		pow.update(deltaTime);
		miniMap.update();
		for (int i = 0; i < trickTxt.size(); i++) {
			// Labels rise 80 units per second. Starting at y 10, one passes 50 after 0.5 s and 100
			// after 1.125 s.
			trickTxt.get(i).setPosition(trickTxt.get(i).getX(), trickTxt.get(i).getY() + 80 * deltaTime);
			// Above y 50 the label fades by 1 alpha per second and is dropped once alpha goes
			// below zero or y passes 100.
			if (trickTxt.get(i).getY() > 50) {
				trickTxt.get(i).setAlpha(trickTxt.get(i).getAlpha() - 1 * deltaTime);
				if (trickTxt.get(i).getAlpha() < 0 || trickTxt.get(i).getY() > 100) {
					removeChild(trickTxt.get(i));
					trickTxt.remove(i);
					// Steps back so the element that moved into slot i after removal is not
					// skipped.
					i--;
				}

			}

		}
	}

	public void setTrickText(String trick) {

		AVTextObject text = new AVTextObject(Assets.font, trick);
		// Centres the label on the middle of the left half, then clamps it to 10 units from the
		// left edge. On an 800-wide screen a 500-wide label would land at -450 and is pushed to
		// -390.
		text.setPosition(-BMXGame.getScreenWidth() / 4 - text.getWidth() / 2, 10);

		if (text.getX() < -BMXGame.getScreenWidth() / 2 + 10) {
			text.setPosition(-BMXGame.getScreenWidth() / 2 + 10, text.getY());
		}

		addChild(text);

		// Kept in trickTxt so update can move, fade and remove it.
		trickTxt.add(text);

	}

	public void setCollectables(int collected, int total) {
		collectTxt.setText(collected + "/" + total);
	}

	public void setScoreTxt(int score) {
		float target = Levels.getTarget();
		// Fraction of the level target reached, capped at 1. With a target of 100, a score of 50
		// fills half the wheel and 150 fills it completely.
		float val = score / target;

		if (val > 1)
			val = 1;

		wheel.setPercentage(val);

		scoreTxt.setText(score + "");
		// Re-placed because the new text may change its height.
		scoreTxt.setPosition(wheel.getX() + wheel.getWidth() + 10, levelTxt.getY() - (scoreTxt.getHeight() + 10));
	}

	public void setLivesTxt(String lives) {
		livesTxt.setText(lives);
		livesTxt.setPosition(head.getX() + head.getWidth(), levelTxt.getY() - (livesTxt.getHeight() + 10));
	}

	public boolean inGoArea(int x, int y) {
		// No left or bottom bound: any point left of the go button's right edge plus a fifth of
		// the screen width, and below its top plus a fifth of the height, counts. Touch points
		// must use the same centred coordinates.
		if (x < goBtn.getX() + goBtn.getWidth() + BMXGame.getScreenWidth() / 5 && y < goBtn.getY() + goBtn.getHeight() + BMXGame.getScreenHeight() / 5)
			return true;
		else
			return false;
	}

	public boolean inSelectArea(int px, int py) {
		float sx1 = bikeSelect.getX();
		float sx2 = bikeSelect.getX() + bikeSelect.getWidth();
		float sy1 = bikeSelect.getY() + bikeSelect.getHeight();
		float sy2 = bikeSelect.getY();

		// Strict bounds, so a touch exactly on the button's edge is not inside.
		if (px > sx1 && px < sx2 && py > sy2 && py < sy1)
			return true;
		else
			return false;
	}

	public boolean inPauseArea(int x, int y) {
		// True for any point left of the pause button's right edge and above its bottom edge, so
		// it covers the whole upper-left corner.
		if (x < pauseBtn.getX() + pauseBtn.getWidth() && y > pauseBtn.getY())
			return true;
		else
			return false;
	}

	public boolean inArrowArea(int x, int y) {
		// Mirror of the go area on the right: anything right of the arrow button's left edge minus
		// a fifth of the width and below its top plus a fifth of the height.
		if (x > arrowBtn.getX() - BMXGame.getScreenWidth() / 5 && y < arrowBtn.getY() + arrowBtn.getHeight() + BMXGame.getScreenHeight() / 5)
			return true;
		else
			return false;
	}

	// Billing results: success sets the activation flag, cancel or failure ends the process.
	class BillingCallbackOne implements GameInterface.BillingCallback {
		@Override
		public void onUserOperCancel(String arg0) {
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
			BmxGameActivity.instance.finish();
		};

		@Override
		public void onBillingSuccess(String arg0) {

			GameInterface.setActivateFlag("000", true);

		}

		@Override
		public void onBillingFail(String arg0) {
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
			BmxGameActivity.instance.finish();

		}
	}

	/**
	 * Same handling as the first callback, but success sets the "001" key.
	 */
	class BillingCallbackTwo implements GameInterface.BillingCallback {
		@Override
		public void onUserOperCancel(String arg0) {
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
			BmxGameActivity.instance.finish();
		};

		@Override
		public void onBillingSuccess(String arg0) {
			GameInterface.setActivateFlag("001", true);
		}

		@Override
		public void onBillingFail(String arg0) {
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
			BmxGameActivity.instance.finish();
		}
	}

	/**
	 * Identical to the second callback, setting the same "001" key on success.
	 */
	class BillingCallbackThree implements GameInterface.BillingCallback {
		@Override
		public void onUserOperCancel(String arg0) {
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
			BmxGameActivity.instance.finish();
		};

		@Override
		public void onBillingSuccess(String arg0) {
			GameInterface.setActivateFlag("001", true);
		}

		@Override
		public void onBillingFail(String arg0) {
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
			BmxGameActivity.instance.finish();
		}
	}
}
