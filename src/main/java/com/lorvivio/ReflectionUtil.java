package com.lorvivio;

import java.lang.reflect.Field;

public final class ReflectionUtil {
    /**
     * Reads a field declared on the target's class or any superclass. Any failure is thrown as a
     * RuntimeException.
     */
    public static Object field(Object target, String name) {
        // The nearest declaring class wins, so a subclass field hides one of the same name above.
        // A null target throws NullPointerException.
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // Declared further up, if anywhere.
            } catch (ReflectiveOperationException e) {
                // Access errors end the search at once.
                throw new RuntimeException(e);
            }
        }
        throw new RuntimeException("No field " + name + " on " + target.getClass().getName());
    }
}
