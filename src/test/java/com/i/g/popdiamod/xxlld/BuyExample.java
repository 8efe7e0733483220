/*
 * Drives one purchase through the app under Robolectric. It builds MainActivity, installs a
 * listener that prints, and buys an item. It then prints the dialog's title and message, clicks
 * confirm and prints the resulting toast.
 */
package com.i.g.popdiamod.xxlld;

import android.app.Dialog;
import android.widget.TextView;

import com.tordelia.lib.GameHandler;
import com.tordelia.lib.PayHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Example, run by the README's start command and not with the tests: does the game's part for
 * one purchase of the item given by -Ditem (0 to 7) and prints what the player and the game see.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyExample
{
    @Test
    public void buy() {
        // Creating the activity runs PayHandler.init, and the buy call comes after that.
        Robolectric.setupActivity(MainActivity.class);
        GameHandler.setListener(new GameHandler.Listener() {
            @Override
            public void onBuySuccess(String billingIndex) {
                System.out.println("game told: onBuySuccess(" + billingIndex + ")");
            }

            @Override
            public void onBuyFail(String billingIndex) {
                System.out.println("game told: onBuyFail(" + billingIndex + ")");
            }
        });
        // The item comes from the -Ditem system property, or 3 if it is absent or not a number.
        // Item 3 reaches the game as 004, and because the stub billing answers unpaid, the game
        // gets onBuyFail.
        PayHandler.buy(Integer.getInteger("item", 3));
        // Runs the main looper's queued work so that the dialog opened by buy is there to fetch.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println(((TextView) dialog.findViewById(R.id.xmld_mmpay_title)).getText());
        System.out.println(((TextView) dialog.findViewById(R.id.xmld_mmpay_prop)).getText());
        dialog.findViewById(R.id.xmld_mmpay_confirm).performClick();
        // Lets the work from the confirm click finish before the toast is read.
        ShadowLooper.idleMainLooper();
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
    }
}
