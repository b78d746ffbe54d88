// Stand-in for an obfuscated internal class of the Pangle ad SDK's security module, called by
// ms.bz.bd.c.Pgl.x0. It decodes nothing and holds no text: every call returns null.
package com.volcengine.mobsecBiz.matrix;

public final class pgla {

    private pgla() {
    }

    public static Object a(int op, int flags, long number, String text, Object argument) {
        return null;
    }
}
