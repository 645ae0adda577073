/*
 * Draws one region at its absolute position with its own alpha and an optional additive blend. The
 * batch's colour and blend are restored after every draw, so neither leaks into the next sprite.
 * The size is the region's pixel size, and draw here does not apply scaleX or scaleY.
 */
package com.sytera.gdxutils;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * An entity showing a texture region with its lower-left corner at its position.
 */
public class AVSprite extends Entity {

    private final TextureRegion region;
    private float alpha = 1;
    private boolean blendComplex = false;

    public AVSprite(TextureRegion region) {
        this.region = region;
    }

    public float getWidth() {
        return region.getRegionWidth();
    }

    public float getHeight() {
        return region.getRegionHeight();
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public float getAlpha() {
        return alpha;
    }

    /**
     * Additive blending (source alpha, one) for glows.
     */
    public void setBlendComplexEnabled(boolean enabled) {
        blendComplex = enabled;
    }

    protected void drawSelf(SpriteBatch batch, float left, float bottom) {
        // White tint, so only the alpha changes what the region shows.
        batch.setColor(1, 1, 1, alpha);
        if (blendComplex) {
            batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
        }
        batch.draw(region, left, bottom);
        if (blendComplex) {
            // Puts back the normal alpha blend, so later sprites blend as usual.
            batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        }
        // Back to opaque white, so a faded sprite does not tint whatever the batch draws next.
        batch.setColor(1, 1, 1, 1);
    }
}
