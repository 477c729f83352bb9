package com.mvvm.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Reads the type arguments that subclasses give their generic base classes. */
public final class TUtil {

    private TUtil() {
    }

    /** The first type argument, up the class chain of o, that is a subclass of bound; else null. */
    @SuppressWarnings("unchecked")
    public static <T> Class<T> getTypeArgument(Object o, Class<?> bound) {
        for (Class<?> c = o.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && bound.isAssignableFrom((Class<?>) arg)) {
                        return (Class<T>) arg;
                    }
                }
            }
        }
        return null;
    }
}
