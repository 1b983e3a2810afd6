package com.welreria.statusaudio;

import java.lang.reflect.Type;

/**
 * The Java 8 converter factory. It converts none of the types that the services here use, so it
 * passes every type on.
 */
public final class NullConverterFactory implements BodyConverter.Factory {
    public static final NullConverterFactory INSTANCE = new NullConverterFactory();

    @Override
    public BodyConverter forType(Type type) {
        // Always null, so the list moves on to the next converter.
        return null;
    }
}
