// Stand-in for the Pangle (CSJ) ad SDK's TTAdNative: a splash ad request never fills; the listener
// gets onSplashLoadFail, posted on the main looper as the SDK's callbacks arrive asynchronously.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

public final class TTAdNative {

    /** Error code passed to onSplashLoadFail: no ad to fill the slot. */
    private static final int NO_AD = 20001;

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    TTAdNative() {
    }

    public void loadSplashAd(AdSlot adSlot, final CSJSplashAdListener listener, int timeout) {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onSplashLoadFail(new CSJAdError(NO_AD, "no ad")));
    }
}
