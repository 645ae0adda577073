/*
 * Reads the frame time and the frame list once from the XML file. Each frame's region is looked up
 * in the atlas by its name. The frame shown is picked from the total time elapsed rather than
 * counted frame by frame, so the pace holds however uneven the deltas are.
 */
package com.sytera.gdxutils.animator;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.XmlReader;
import com.sytera.gdxutils.AVTextureAtlas;
import com.sytera.gdxutils.Entity;

/**
 * Loops a frame animation read from an XML file in assets:
 * {@code <animation frameTime="seconds"><frame region="atlas region name"/>...</animation>}.
 * Its size is that of the frame that shows.
 */
public class Animator extends Entity {

    private final Array<TextureRegion> frames = new Array<TextureRegion>();
    private final float frameTime;
    private float time = 0;
    private int frame = 0;

    public Animator(String file, AVTextureAtlas atlas) {
        XmlReader.Element animation = new XmlReader().parse(Gdx.files.internal(file));
        frameTime = animation.getFloat("frameTime");
        // Frames keep their order in the file.
        for (XmlReader.Element element : animation.getChildrenByName("frame")) {
            frames.add(atlas.getTextureRegion(element.get("region")));
        }
    }

    public void update(float delta) {
        time += delta;
        // Example with a 0.125 s frame time and 4 frames: at 0.5 s the index is 4 % 4 = 0, so it
        // wraps to the first frame.
        frame = (int) (time / frameTime) % frames.size;
        super.update(delta);
    }

    public float getWidth() {
        // The size follows the frame on show, so a layout that reads it changes from frame to
        // frame.
        return frames.get(frame).getRegionWidth();
    }

    public float getHeight() {
        return frames.get(frame).getRegionHeight();
    }

    protected void drawSelf(SpriteBatch batch, float left, float bottom) {
        batch.draw(frames.get(frame), left, bottom);
    }
}
