// Stand-in for the Pangle (CSJ) ad SDK's TTAdConfig: built from the app id and name; the stand-in
// SDK reads nothing from it.
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {

    private TTAdConfig() {
    }

    public static final class Builder {

        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
