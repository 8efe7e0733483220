/*
 * Static relay from PayHandler to the game: the game registers one Listener, and each result comes
 * in through a static onBuy method carrying the billing index string, such as 004.
 */
package com.tordelia.lib;

/**
 * Hands each purchase result from PayHandler back to the game through the listener that the game
 * sets; a result that comes while no listener is set is dropped.
 */
public class GameHandler
{
    public interface Listener {
        void onBuySuccess(String billingIndex);

        void onBuyFail(String billingIndex);
    }

    /**
     * One listener is shared by the whole process; a later setListener replaces it, and null stops
     * delivery.
     */
    private static Listener mListener;

    public static void setListener(Listener listener) {
        mListener = listener;
    }

    public static void onBuySuccess(String billingIndex) {
        if (mListener != null) {
            mListener.onBuySuccess(billingIndex);
        }
    }

    public static void onBuyFail(String billingIndex) {
        if (mListener != null) {
            mListener.onBuyFail(billingIndex);
        }
    }
}
