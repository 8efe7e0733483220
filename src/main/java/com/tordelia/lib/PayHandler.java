/*
 * Routes in-game purchase requests and menu actions to the GameInterface billing SDK. buy stores
 * the requested index in the shared field CUR_PAY_ID. For indices up to 19 it posts a confirmation
 * dialog to the UI thread, built from parallel arrays that the same index selects. Confirming the
 * dialog calls pay, which bills with the matching code, reports the outcome to GameHandler and
 * shows a toast. Values 20 to 22 open more games, exit or about instead. init must run first,
 * because every path uses mActivity, and isFree turns off the SDK screens.
 */
package com.tordelia.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.i.g.popdiamod.xxlld.R;

public class PayHandler
{
    /**
     * Codes above 19 that buy sends to these non-billing actions instead of the payment dialog.
     */
    public static final int ABOUT = 21;
    public static final int EXIT_GAME = 22;
    public static final int MORE_GAME = 20;

    /**
     * Index of the product being bought, shared by buy, the dialog and the payment callback; it
     * stays -1 until the first buy call.
     */
    public static int CUR_PAY_ID = -1;
    /**
     * When true, moreGame and about do nothing, and exit ends the process at once without the SDK
     * prompt.
     */
    public static boolean isFree = false;
    static Activity mActivity;

    /**
     * PROP_NAME, FEE, Pay_Code and prop_desc are parallel: one index picks a product's dialog
     * name, price, billing code and result text, so index 2 selects the third entry of each.
     */
    private static String[] PROP_NAME = {
            "解锁困难模式",//1
            "解锁极难模式",//2
            "购买时间钻石*1",//3
            "购买时间钻石*3",//4
            "购买时间钻石*10",//5
            "购买生命值*5",//6
            "购买魔法钻石*1",//7
            "解锁关卡",//8
    };

    private static String[] FEE = {
            "0.10",
            "30.00",
            "2.00",
            "4.00",
            "6.00",
            "8.00",
            "10.00",
            "20.00"
    };

    private static String[] Pay_Code = {
            "001",
            "002",
            "003",
            "004",
            "005",
            "006",
            "007",
            "008",
    };

    // 道具名称
    private static String[] prop_desc = {
            "解锁困难模式",
            "解锁极难模式",
            "购买时间钻石*1",
            "购买时间钻石*3",
            "购买时间钻石*10",
            "购买生命值*5",
            "购买魔法钻石*1",
            "解锁关卡",
    };


    /**
     * Must run before any other method here, since they all read mActivity.
     */
    public static void init(Activity activity) {
        mActivity = activity;
        GameInterface.initializeApp(mActivity);
    }

    /**
     * 计费接入的方法
     */
    static void pay(final int id) {
        // The billing code and result text are looked up with CUR_PAY_ID. Result code 1 is success
        // and 2 is failure; any other code is treated as a cancel, and both failure and cancel go
        // to onBuyFail.
        GameInterface.doBilling(mActivity, true, true, Pay_Code[CUR_PAY_ID], null, new GameInterface.IPayCallback() {
            @Override
            public void onResult(int resultCode, String billingIndex, Object obj) {
                String result = "";
                switch (resultCode) {
                    case 1:
                        result = "购买道具：[ " + prop_desc[CUR_PAY_ID] + " ] 成功！";
                        GameHandler.onBuySuccess(billingIndex);
                        break;
                    case 2:
                        result = "购买道具：[ " + prop_desc[CUR_PAY_ID] + " ] 失败！";
                        GameHandler.onBuyFail(billingIndex);
                        break;
                    default:
                        result = "购买道具：[ " + prop_desc[CUR_PAY_ID] + " ] 取消！";
                        GameHandler.onBuyFail(billingIndex);
                        break;
                }
                // Shown for every outcome, after GameHandler has been told.
                Toast.makeText(mActivity, result, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private static void showCoustomDialog(final int payId) {
        // The message takes its name and price from index payId, so payId 2 shows the third name
        // and a price of 2.00.
        final MMPayDialog mDialog = new MMPayDialog(mActivity, "提示", "尊敬的用户，您将购买\n"
                + "道具名称：" + PROP_NAME[payId] + "\n资费说明：消费人民币" + FEE[payId] + "元"
                + "\n是否购买？");
        mDialog.show();
        mDialog.setClicklistener(new MMPayDialog.ClickListenerInterface() {

            @Override
            public void doConfirm() {
                mDialog.dismiss();
                // Billing starts on the UI thread once the dialog has closed.
                mActivity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        pay(payId);
                    }
                });

            }

            @Override
            public void doCancel() {
                // Cancelling here only closes the dialog and does not notify GameHandler, unlike a
                // cancel that the SDK reports.
                mDialog.dismiss();
            }
        });
    }

    public static void buy(int productId) {
        CUR_PAY_ID = productId;
        // Indices 0 through 19 go to the purchase dialog, which is posted to the UI thread so buy
        // can be called from any thread; values above 22 fall through the switch and do nothing.
        if (productId <= 19) {
            mActivity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    showCoustomDialog(CUR_PAY_ID);
                }
            });
        } else {
            switch (productId) {
                case MORE_GAME:
                    moreGame();
                    break;
                case EXIT_GAME:
                    exit();
                    break;
                case ABOUT:
                    about();
                    break;
            }
        }
    }

    public static void moreGame() {
        if (!isFree) {
            GameInterface.viewMoreGames(mActivity);
        }
    }

    public static void about() {
        if (!isFree) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity); // 定义一个弹出框对象
            builder.setTitle("关于"); // 弹出框标题

            // 从strings.xml中取出应用名称
            builder.setMessage(mActivity.getResources().getString(R.string.app_name));
            // The handler is empty because an AlertDialog button dismisses its dialog on its own.
            builder.setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {

                        }
                    });

            AlertDialog alert = builder.create(); // 把这些东东串一串，赋给alert
            alert.show(); // 展示出来
        }
    }

    public static void exit() {
        if (!isFree) {
            // The SDK shows its own exit prompt; only a confirmation ends the process.
            GameInterface.exit(mActivity, new GameInterface.GameExitCallback() {
                @Override
                public void onConfirmExit() {
                    System.exit(0);
                }

                @Override
                public void onCancelExit() {
                }
            });
        } else {
            System.exit(0);
        }
    }
}
