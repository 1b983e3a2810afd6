package com.welreria.statusaudio;

import java.lang.reflect.Type;

/**
 * The Java 8 call adapter factory. It adapts none of the types that the services here return, so
 * it passes ApiCall on to ExecutorCallbackFactory.
 */
public final class DefaultAdapters implements CallAdapter.Factory {
    public static final DefaultAdapters INSTANCE = new DefaultAdapters();

    @Override
    public CallAdapter get(Type returnType) {
        // Always null, so its place in the factory list changes nothing.
        return null;
    }
}
