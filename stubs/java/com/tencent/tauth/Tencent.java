// Stand-in for the QQ SDK's com.tencent.tauth.Tencent: no QQ login exists, so there is never a
// session; logout has nothing to clear.
package com.tencent.tauth;

import android.content.Context;

public class Tencent {

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public boolean isSessionValid() {
        return false;
    }

    public void logout(Context context) {
    }
}
