/*
 * Finds a declared method by class name and method name through reflection. It makes the method
 * accessible and logs a failed lookup instead of throwing it.
 */
package app.core;

import java.lang.reflect.Method;

public class ReflectionContext {
    /** The first declared method of that name in the named class, or null when there is none. */
    Method findMethod(String className, String methodName) {
        try {
            // Searches only the methods the class itself declares, not inherited ones. With
            // overloads, whichever comes first in reflection order is returned.
            for (Method method : Class.forName(className).getDeclaredMethods()) {
                if (method.getName().equals(methodName)) {
                    method.setAccessible(true);
                    return method;
                }
            }
        } catch (ClassNotFoundException | RuntimeException e) {
            Logger.error("Method lookup failed.", e);
        }
        return null;
    }
}
