/*
 * Stand-in for the carrier's billing SDK, which can't be had here; written from the game's calls,
 * with only the members that it calls. No payment can be made: doBilling answers that billing
 * failed, unless a test has set paid.
 */
package cn.cmgame.billing.api;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GameInterface {

    public interface BillingCallback {
        void onBillingSuccess(String payCode);

        void onBillingFail(String payCode);

        void onUserOperCancel(String payCode);
    }

    // set by tests alone
    public static boolean paid = false;
    // the pay codes billed, in order, for tests to read
    public static final List<String> billed = new ArrayList<String>();
    private static final Set<String> activated = new HashSet<String>();

    public static void setActivateFlag(String code, boolean active) {
        if (active) {
            activated.add(code);
        } else {
            activated.remove(code);
        }
    }

    public static boolean getActivateFlag(String code) {
        return activated.contains(code);
    }

    public static void doBilling(Activity activity, String payCode, BillingCallback callback) {
        billed.add(payCode);
        if (paid) {
            callback.onBillingSuccess(payCode);
        } else {
            callback.onBillingFail(payCode);
        }
    }
}
