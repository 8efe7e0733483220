/*
 * Launcher activity; onCreate passes itself to PayHandler.init, and the tests build it before any
 * PayHandler.buy call.
 */
package com.i.g.popdiamod.xxlld;

import android.app.Activity;
import android.os.Bundle;

import com.tordelia.lib.PayHandler;

/**
 * The app's start: sets the billing bridge going. The game's own screens belong to its engine.
 */
public class MainActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PayHandler.init(this);
    }
}
