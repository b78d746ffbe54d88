// Stand-in for the Pangle (CSJ) ad SDK's CSJSplashAd. The stand-in SDK never fills an ad, so no
// instance reaches the app; the type is there for the listener signatures.
package com.bytedance.sdk.openadsdk;

import android.view.ViewGroup;

public final class CSJSplashAd {

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);

        void onSplashAdClick(CSJSplashAd ad);
    }

    private CSJSplashAd() {
    }

    public void setSplashAdListener(SplashAdListener listener) {
    }

    public void showSplashView(ViewGroup container) {
    }
}
