/*
 * Shows progress toward a target as a partly filled wheel. Each setPercentage call replaces the
 * fill sprite with a new one cut from the bottom rows of the full region, and lays it over the
 * empty wheel at the same origin.
 */
package com.sytera.bmx.game;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.sytera.bmx.Assets;
import com.sytera.gdxutils.AVSprite;
import com.sytera.gdxutils.Entity;

/**
 * The HUD's score wheel: an empty wheel with the full one shown over it from the bottom up, as far
 * as the score has reached the target.
 */
public class ScoreCircle extends Entity {

	private final AVSprite empty;
	private final TextureRegion full;
	private AVSprite fill;

	public ScoreCircle() {
		empty = new AVSprite(Assets.controls.getTextureRegion("wheel"));
		full = Assets.controls.getTextureRegion("wheel full");
		addChild(empty);
		setPercentage(0);
	}

	public float getWidth() {
		return empty.getWidth();
	}

	public float getHeight() {
		return empty.getHeight();
	}

	/**
	 * @param percentage from 0 (empty) to 1 (full)
	 */
	public void setPercentage(float percentage) {
		// The old fill is removed first, so the wheel always holds two children: the empty wheel,
		// then the fill.
		if (fill != null) {
			removeChild(fill);
		}
		// Truncated to whole rows: a 40-row region at 0.5 gives 20 rows, the region's rows 20 to
		// 39, drawn from the sprite's bottom.
		int height = (int) (full.getRegionHeight() * percentage);
		// the lowest rows of the full wheel: a region's y counts down from its top
		fill = new AVSprite(new TextureRegion(full, 0, full.getRegionHeight() - height, full.getRegionWidth(), height));
		addChild(fill);
	}
}
