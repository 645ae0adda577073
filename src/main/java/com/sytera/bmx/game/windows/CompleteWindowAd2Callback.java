/*
 * Handles the billing result for pay code "001", which adverts 3 and 4 request. On success it sets
 * the activation flag for that code. On user cancel or billing failure it kills the app process
 * and finishes the activity, then writes 3 to "RotateAdvert" through the owning window's editor.
 */
package com.sytera.bmx.game.windows;

import cn.cmgame.billing.api.GameInterface;

import com.sytera.newcreate.BmxGameActivity;

class CompleteWindowAd2Callback implements GameInterface.BillingCallback {

    final CompleteWindow owner;

    CompleteWindowAd2Callback(CompleteWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onUserOperCancel(String payCode) {
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
        BmxGameActivity.instance.finish();
        owner.editor.putInt("RotateAdvert", 3).commit();
    }

    @Override
    public void onBillingSuccess(String paycode) {
        GameInterface.setActivateFlag("001", true);
    }

    @Override
    public void onBillingFail(String payCode) {
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
        BmxGameActivity.instance.finish();
        owner.editor.putInt("RotateAdvert", 3).commit();
    }
}
