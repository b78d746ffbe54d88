// Stand-in for the Pangle (CSJ) ad SDK's TTAdManager: creates the (never filling) TTAdNative.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
