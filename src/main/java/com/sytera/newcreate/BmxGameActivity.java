/*
 * Launches the app: stores itself in a static field, then hands libGDX a new BMXGame built on this
 * activity, with the default configuration.
 */
package com.sytera.newcreate;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.sytera.bmx.BMXGame;

/**
 * The launcher activity: starts libGDX with the game.
 */
public class BmxGameActivity extends AndroidApplication {

    public static BmxGameActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initialize, so code running during game creation can already reach it.
        instance = this;
        initialize(new BMXGame(this), new AndroidApplicationConfiguration());
    }

    /**
     * The advert band kept free at the bottom of the screen, in game units. There is no ad network,
     * so the band has a fixed height.
     */
    public int getAdvertHeight() {
        // Fixed at 50 units on every device, so layouts that keep the band free shift by the same
        // amount everywhere.
        return 50;
    }
}
