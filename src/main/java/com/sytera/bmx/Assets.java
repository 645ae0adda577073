/*
 * Loads every texture and the font the game draws into public static fields, which the other
 * classes read directly. load() must run before any sprite, HUD or level is built, which is why
 * BMXGame.create calls it first.
 */
package com.sytera.bmx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.sytera.gdxutils.AVTextureAtlas;

/**
 * The game's art, loaded from assets/data.
 */
public class Assets {

    public static AVTextureAtlas controls, pack1Textures, pack1Back, pack1GroundTextures, bike, titleScreen;
    public static Texture pack1Repeat;
    public static BitmapFont font;

    public static void load() {
        controls = atlas("controls");
        pack1Textures = atlas("pack1Textures");
        pack1Back = atlas("pack1Back");
        pack1GroundTextures = atlas("pack1GroundTextures");
        bike = atlas("bike");
        titleScreen = atlas("titleScreen");
        pack1Repeat = new Texture(Gdx.files.internal("data/repeat.png"));
        // libGDX's built-in font
        font = new BitmapFont();
    }

    /**
     * Every atlas sits under data/ in the internal assets, so "bike" resolves to data/bike.atlas.
     */
    private static AVTextureAtlas atlas(String name) {
        return new AVTextureAtlas(Gdx.files.internal("data/" + name + ".atlas"));
    }
}
