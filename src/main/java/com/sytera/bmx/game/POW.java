/*
 * A sprite that shows only between start() and end() and pulses while it shows.
 */
package com.sytera.bmx.game;

import com.sytera.bmx.Assets;
import com.sytera.gdxutils.AVSprite;

/**
 * The power-up sign: hidden until start(), pulsing while it shows.
 */
public class POW extends AVSprite {

	private float time = 0;

	public POW() {
		super(Assets.controls.getTextureRegion("pow"));
		visible = false;
	}

	public void start() {
		time = 0;
		visible = true;
	}

	public void end() {
		visible = false;
	}

	public void update(float deltaTime) {
		if (visible) {
			time += deltaTime;
			// The alpha swings between 0.5 and 1 and repeats every π/4 s, about 0.79 s; start()
			// zeroes the time, so each showing begins at full alpha.
			setAlpha(0.5f + 0.5f * (float) Math.abs(Math.cos(4 * time)));
		}
	}
}
