/*
 * Builds the purchase confirmation dialog from a layout and fills its title and message. A click
 * on either button becomes doConfirm or doCancel on whatever listener is set when the click
 * happens. This class only reports the click and never dismisses itself.
 */
package com.tordelia.lib;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.i.g.popdiamod.xxlld.R;

/**
 * Confirmation dialog shown before a purchase. Its buttons report to the listener set with
 * setClicklistener at the time they are clicked, so the listener may be set after show().
 */
public class MMPayDialog extends Dialog implements View.OnClickListener
{
    public interface ClickListenerInterface {
        void doConfirm();

        void doCancel();
    }

    private ClickListenerInterface clickListenerInterface;

    public MMPayDialog(Context context, String title, String message) {
        super(context, R.style.xmld_mmpay_dialog);
        setContentView(R.layout.xmld_mmpay_dialog);
        ((TextView) findViewById(R.id.xmld_mmpay_title)).setText(title);
        ((TextView) findViewById(R.id.xmld_mmpay_prop)).setText(message);
        // Both buttons share this one handler, and onClick tells them apart by view id.
        findViewById(R.id.xmld_mmpay_confirm).setOnClickListener(this);
        findViewById(R.id.xmld_mmpay_cancel).setOnClickListener(this);
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    @Override
    public void onClick(View v) {
        // Any view other than the confirm button counts as cancel; only the two buttons are
        // registered, so in practice that is the cancel button.
        if (v.getId() == R.id.xmld_mmpay_confirm) {
            clickListenerInterface.doConfirm();
        } else {
            clickListenerInterface.doCancel();
        }
    }
}
