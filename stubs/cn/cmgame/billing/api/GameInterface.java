/*
 * Stand-in for the billing SDK's GameInterface, which can't be had. It takes no payment: every
 * purchase is answered unpaid (result code 2). viewMoreGames only logs the call, and exit asks
 * with a plain dialog.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

public class GameInterface
{
    public interface IPayCallback {
        void onResult(int resultCode, String billingIndex, Object obj);
    }

    public interface GameExitCallback {
        void onConfirmExit();

        void onCancelExit();
    }

    public static void initializeApp(Activity activity) {
    }

    public static void doBilling(Activity activity, boolean isShowDialog, boolean isRepeated,
                                 String billingIndex, String cpParam, IPayCallback callback) {
        callback.onResult(2, billingIndex, null);
    }

    public static void viewMoreGames(Activity activity) {
        Log.i("GameInterface", "viewMoreGames");
    }

    public static void exit(Activity activity, final GameExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onConfirmExit();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onCancelExit();
                    }
                })
                .show();
    }
}
