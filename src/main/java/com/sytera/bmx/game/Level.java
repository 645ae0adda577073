/*
 * Holds the level's progress. BMXGame drives it through setRiding and polls it each frame for the
 * finish and the number collected. The collectable count is fixed from the level table when the
 * level is built.
 */
package com.sytera.bmx.game;

import com.sytera.bmx.Assets;
import com.sytera.bmx.Levels;
import com.sytera.gdxutils.AVSprite;
import com.sytera.gdxutils.Entity;

/**
 * Stand-in for the level play: the terrain, the rider and the physics are not part of this
 * project. The rider rides at a fixed speed while the game holds go, from start to finish in two
 * seconds, and collects the level's collectables, which lie evenly spaced along the way.
 */
public class Level extends Entity {

	// share of the level ridden in a second
	private static final float SPEED = 0.5f;
	/**
	 * Read from Settings at construction, so a level keeps its count even if the current level
	 * changes later.
	 */
	private final int collectableCount = Levels.getCollectables();
	private float progress = 0;
	private boolean riding = false;

	public Level() {
		AVSprite back = new AVSprite(Assets.pack1Back.getTextureRegion("back"));
		back.setPosition(-back.getWidth() / 2, -back.getHeight() / 2);
		addChild(back);
	}

	public void setRiding(boolean riding) {
		this.riding = riding;
	}

	public void update(float deltaTime) {
		if (riding) {
			// Clamped so a long frame cannot overshoot: at 0.9, a 0.4 s frame adds 0.2 and gives
			// 1, not 1.1.
			progress = Math.min(1, progress + SPEED * deltaTime);
		}
		super.update(deltaTime);
	}

	/**
	 * How far the rider has got, from 0 at the start to 1 at the finish.
	 */
	public float getProgress() {
		return progress;
	}

	public boolean isFinished() {
		return progress >= 1;
	}

	public int getCollectableCount() {
		return collectableCount;
	}

	// collectable k of n lies at k / (n + 1) of the way
	public int getCollected() {
		// Example with 3 collectables: progress 0.5 gives (int) 2.0 = 2, and progress 1 gives 4,
		// capped to 3.
		return Math.min(collectableCount, (int) (progress * (collectableCount + 1)));
	}
}
