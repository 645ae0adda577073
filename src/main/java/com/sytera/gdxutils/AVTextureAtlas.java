/*
 * A libGDX atlas read from a pack file. getTextureRegion is findRegion under another name, so an
 * unknown name yields null rather than an error.
 */
package com.sytera.gdxutils;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * A libGDX texture atlas whose regions are looked up by name.
 */
public class AVTextureAtlas extends TextureAtlas {

    public AVTextureAtlas(FileHandle packFile) {
        super(packFile);
    }

    public TextureRegion getTextureRegion(String name) {
        return findRegion(name);
    }
}
