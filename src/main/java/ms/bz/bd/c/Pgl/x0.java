/*
 * Implements pgla.ta as a reflective check. It loads a class by a name obtained at run time, looks
 * up a no-argument method on it, creates an instance and calls that method. It returns a further
 * obtained string when the call yields true, and null otherwise or on any error.
 */
package ms.bz.bd.c.Pgl;

import java.lang.reflect.Method;

import pblz.pgla;

final class x0 extends pgla {
    @Override // pblz.pgla
    public final Object ta(long number, String text, Object argument) throws Throwable {
        String result = null;
        try {
            Class<?> targetClass = Class.forName((String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[0]));
            String methodName = (String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[0]);
            // Looks up a method that takes no arguments; setAccessible lets a non-public method be
            // invoked.
            Method method = targetClass.getDeclaredMethod(methodName, new Class[0]);
            method.setAccessible(true);
            // newInstance needs a no-argument constructor that this class can reach; otherwise it
            // throws and the catch below returns null.
            Object instance = targetClass.newInstance();
            boolean matched = instance != null ? ((Boolean) method.invoke(instance, new Object[0])).booleanValue() : false;
            if (matched) {
                return (String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[0]);
            }
            return result;
        } catch (Throwable e) {
            com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[0]);
            return null;
        }
    }
}
