package com.welreria.statusaudio;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * Reads a response body as one type.
 */
public interface BodyConverter {
    /**
     * An IOException thrown here reaches the callback's onFailure.
     */
    Object convert(ResponseBody body) throws IOException;

    interface Factory {
        /**
         * The converter for the type, or null to pass the type on to the next factory.
         */
        BodyConverter forType(Type type);
    }
}
