/*
 * Moves a marker along a bar in step with the level's progress. It reads the level only when
 * update() is called, and Entity's frame update never calls that no-argument method, so the owner
 * must call it.
 */
package com.sytera.bmx.game;

import com.sytera.bmx.Assets;
import com.sytera.gdxutils.AVSprite;
import com.sytera.gdxutils.Entity;

/**
 * A small map of the level: a bar with a marker at the rider's place.
 */
public class MiniMap extends Entity {

	private final Level level;
	private final AVSprite bar, rider;

	public MiniMap(Level level) {
		this.level = level;
		bar = new AVSprite(Assets.controls.getTextureRegion("minimap"));
		rider = new AVSprite(Assets.controls.getTextureRegion("minimap rider"));
		addChild(bar);
		addChild(rider);
		update();
	}

	public void update() {
		// At progress 1 the marker ends flush with the bar's right end; it is centred vertically.
		rider.setPosition(level.getProgress() * (bar.getWidth() - rider.getWidth()), (bar.getHeight() - rider.getHeight()) / 2);
	}
}
