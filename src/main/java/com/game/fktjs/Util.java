/*
 * Gates play behind a one-time charge under billing code "000". gameFee1 returns at once when that
 * code's activation flag is already set. Otherwise it opens billing through the billing library.
 * The callback sets the flag on success, so every later call passes straight through. On a billing
 * failure or a user cancel, the shared end() stops the whole process.
 */
package com.game.fktjs;

import android.app.Activity;

import cn.cmgame.billing.api.GameInterface;

import com.sytera.bmx.libgdxparts.Game;

/**
 * Fee points of the game.
 */
public class Util {

    /**
     * Fee point 1, met at the start of each level: until activation "000" is set it is billed.
     * Success sets the flag; a cancel or a failure ends the app.
     */
    public static void gameFee1(final Activity activity, Game game) {
        if (GameInterface.getActivateFlag("000")) {
            return;
        }
        GameInterface.doBilling(activity, "000", new GameInterface.BillingCallback() {
            @Override
            public void onBillingSuccess(String payCode) {
                GameInterface.setActivateFlag("000", true);
            }

            @Override
            public void onBillingFail(String payCode) {
                end();
            }

            @Override
            public void onUserOperCancel(String payCode) {
                end();
            }

            private void end() {
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
                activity.finish();
            }
        });
    }
}
