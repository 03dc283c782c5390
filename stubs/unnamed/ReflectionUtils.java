// Stand-in for a library's reflection access and constructor description.
package unnamed;

import java.lang.reflect.Constructor;

public abstract class ReflectionUtils {
    // The class name and the simple names of the parameter types, as "a.B(int, String)".
    public static String constructorToString(Constructor constructor) {
        StringBuilder sb = new StringBuilder(constructor.getDeclaringClass().getName()).append('(');
        Class[] types = constructor.getParameterTypes();
        for (int i = 0; i < types.length; i++) {
            sb.append(i > 0 ? ", " : "").append(types[i].getSimpleName());
        }
        return sb.append(')').toString();
    }
}
