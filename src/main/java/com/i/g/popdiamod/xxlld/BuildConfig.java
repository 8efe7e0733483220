package com.i.g.popdiamod.xxlld;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
