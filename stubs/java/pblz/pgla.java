// Stand-in for an obfuscated internal base class of the Pangle ad SDK's security module, the
// superclass of ms.bz.bd.c.Pgl.x0. It does nothing and holds no text.
package pblz;

public abstract class pgla {

    public Object ta(long number, String text, Object argument) throws Throwable {
        return null;
    }
}
