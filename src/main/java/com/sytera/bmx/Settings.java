/*
 * Holds mutable static state that the level table, the HUD and the instructions screen read when
 * they are built, so a change shows only in what is built afterwards.
 */
package com.sytera.bmx;

/**
 * The player's choices. Plain fields: nothing loads or saves them.
 */
public class Settings {

    public enum Bike {
        NORMAL, GIRLY, CLOWN, VIKING, BIKEMANIA
    }

    public static int currentPack = 0;
    // levels count from 1 within a pack
    public static int currentLevel = 1;
    public static boolean basicControls = false;
    public static boolean showControls = true;
    public static Bike currentBike = Bike.NORMAL;
}
