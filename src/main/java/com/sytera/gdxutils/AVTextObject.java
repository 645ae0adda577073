/*
 * Keeps a GlyphLayout in step with the text, so the reported size always matches the current
 * string. The colour, alpha included, is pushed onto the font right before each draw, so texts
 * sharing one font each keep their own colour.
 */
package com.sytera.gdxutils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * An entity showing a line of text with its lower-left corner at its position; its size is that
 * of the laid-out text.
 */
public class AVTextObject extends Entity {

    private final BitmapFont font;
    private final GlyphLayout layout = new GlyphLayout();
    /**
     * A copy of white, so changing it never touches the shared Color.WHITE constant.
     */
    private final Color color = new Color(Color.WHITE);
    private String text;

    public AVTextObject(BitmapFont font, String text) {
        this.font = font;
        setText(text);
    }

    public void setText(String text) {
        this.text = text;
        // The text is measured here rather than at draw time, so getWidth and getHeight are right
        // as soon as the text changes, for example when a caller places it.
        layout.setText(font, text);
    }

    public String getText() {
        return text;
    }

    public float getWidth() {
        return layout.width;
    }

    public float getHeight() {
        return layout.height;
    }

    public void setColor(float r, float g, float b, float a) {
        color.set(r, g, b, a);
    }

    // not clamped: callers compare it below 0
    public void setAlpha(float alpha) {
        color.a = alpha;
    }

    public float getAlpha() {
        return color.a;
    }

    protected void drawSelf(SpriteBatch batch, float left, float bottom) {
        // The font may be shared, so its colour is set on every draw and left that way afterwards.
        font.setColor(color);
        // BitmapFont draws from the top of the text
        font.draw(batch, text, left, bottom + layout.height);
    }
}
