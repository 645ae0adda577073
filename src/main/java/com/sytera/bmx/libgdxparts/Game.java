/*
 * A libGDX application listener that also holds the launching activity, fixed at construction, so
 * any code given the game can reach it through getBase().
 */
package com.sytera.bmx.libgdxparts;

import com.badlogic.gdx.ApplicationListener;
import com.sytera.newcreate.BmxGameActivity;

/**
 * A libGDX application that knows the activity it runs in.
 */
public abstract class Game implements ApplicationListener {

    private final BmxGameActivity base;

    protected Game(BmxGameActivity base) {
        this.base = base;
    }

    public BmxGameActivity getBase() {
        return base;
    }
}
