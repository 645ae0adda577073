/*
 * Example: in pack 0, level 3 asks 1000 + 2 * 250 = 1500 and has 3 + 2 = 5 collectables, while
 * level 4 wraps back to 3. Levels count from 1.
 */
package com.sytera.bmx;

/**
 * The level table, by Settings.currentPack and Settings.currentLevel: each level asks a higher
 * score than the one before, and the collectables cycle from 3 to 5.
 */
public class Levels {

    public static int getTarget() {
        return 1000 * (Settings.currentPack + 1) + 250 * (Settings.currentLevel - 1);
    }

    public static int getCollectables() {
        return 3 + (Settings.currentLevel - 1) % 3;
    }
}
