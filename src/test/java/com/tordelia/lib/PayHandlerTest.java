/*
 * Robolectric tests of PayHandler's purchase and menu paths, seen through the confirmation dialog,
 * toasts, the log and a recording GameHandler listener. Each test starts the app fresh and buys
 * through helpers that drain the main looper. It then asserts what the player sees and what the
 * game is told. The stub billing answers every purchase unpaid, so failure is the default path,
 * and PaidGameInterface replaces doBilling for the one paid case.
 */
package com.tordelia.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import cn.cmgame.billing.api.GameInterface;

import com.i.g.popdiamod.xxlld.MainActivity;
import com.i.g.popdiamod.xxlld.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayHandlerTest
{
    /** Answers every purchase paid; only the paid-path test installs it. */
    @Implements(GameInterface.class)
    public static class PaidGameInterface {
        @Implementation
        protected static void doBilling(Activity activity, boolean isShowDialog, boolean isRepeated,
                                        String billingIndex, String cpParam, GameInterface.IPayCallback callback) {
            // Result code 1 is the paid answer: with it PayHandler shows the success toast and
            // calls onBuySuccess, while the stub's code 2 leads to failure.
            callback.onResult(1, billingIndex, null);
        }
    }

    /**
     * Holds the listener calls in arrival order as "success <index>" or "fail <index>". The whole
     * list is compared, so an extra or duplicate report fails the test.
     */
    private final List<String> told = new ArrayList<>();
    private MainActivity activity;

    @Before
    public void startApp() {
        // isFree is static and freeModeSkipsAboutAndMoreGames sets it true, so it is reset before
        // each test.
        PayHandler.isFree = false;
        GameHandler.setListener(new GameHandler.Listener() {
            @Override
            public void onBuySuccess(String billingIndex) {
                told.add("success " + billingIndex);
            }

            @Override
            public void onBuyFail(String billingIndex) {
                told.add("fail " + billingIndex);
            }
        });
        // The listener is set before the activity is built, and both exist before any buy.
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    /**
     * Draining the looper after buy lets the dialog appear. The latest dialog is whatever buy
     * showed, or an earlier one if buy showed none.
     */
    private static Dialog buy(int id) {
        PayHandler.buy(id);
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    private static void click(Dialog dialog, int viewId) {
        dialog.findViewById(viewId).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void confirmBillsThePayCodeAndReportsTheFailure() {
        Dialog dialog = buy(3);
        String prop = ((TextView) dialog.findViewById(R.id.xmld_mmpay_prop)).getText().toString();
        // The message carries the item name and the price, which is 4.00 for item 3.
        assertTrue(prop, prop.contains("道具名称：购买时间钻石*3") && prop.contains("消费人民币4.00元"));

        click(dialog, R.id.xmld_mmpay_confirm);
        assertFalse(dialog.isShowing());
        assertEquals("购买道具：[ 购买时间钻石*3 ] 失败！", ShadowToast.getTextOfLatestToast());
        // Item 3 reaches the game as billing index 004; paidPurchaseReportsSuccess shows item 7
        // reaching it as 008.
        assertEquals(List.of("fail 004"), told);
    }

    @Test
    public void cancelBillsNothing() {
        Dialog dialog = buy(3);
        click(dialog, R.id.xmld_mmpay_cancel);
        assertFalse(dialog.isShowing());
        // Cancel bills nothing, so there is no toast and no listener call.
        assertNull(ShadowToast.getLatestToast());
        assertTrue(told.isEmpty());
    }

    @Test
    @Config(shadows = PaidGameInterface.class, instrumentedPackages = "cn.cmgame.billing.api")
    public void paidPurchaseReportsSuccess() {
        click(buy(7), R.id.xmld_mmpay_confirm);
        assertEquals("购买道具：[ 解锁关卡 ] 成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("success 008"), told);
    }

    @Test
    public void aboutShowsTheAppNameAndMoreGamesReachesTheSdk() {
        // ABOUT and MORE_GAME are menu codes that go through the same buy entry as items.
        buy(PayHandler.ABOUT);
        ShadowAlertDialog about = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("关于", about.getTitle());
        assertEquals(activity.getString(R.string.app_name), about.getMessage());

        PayHandler.buy(PayHandler.MORE_GAME);
        // The stub's viewMoreGames only writes a log under the GameInterface tag, so exactly one
        // entry means PayHandler called it once.
        assertEquals(1, ShadowLog.getLogsForTag("GameInterface").size());
    }

    @Test
    public void freeModeSkipsAboutAndMoreGames() {
        PayHandler.isFree = true;
        PayHandler.buy(PayHandler.ABOUT);
        PayHandler.buy(PayHandler.MORE_GAME);
        // In free mode neither menu action opens a dialog or reaches the SDK.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowLog.getLogsForTag("GameInterface").isEmpty());
    }

    @Test
    public void exitAsksAndCancelKeepsTheGame() {
        // EXIT_GAME opens the stub's exit dialog. Its negative button calls onCancelExit, which
        // must leave the activity running.
        AlertDialog dialog = (AlertDialog) buy(PayHandler.EXIT_GAME);
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }
}
