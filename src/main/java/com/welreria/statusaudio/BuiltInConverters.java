package com.welreria.statusaudio;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * Hands a ResponseBody on as it is, and reads Void as null; passes on every other type.
 */
public final class BuiltInConverters implements BodyConverter.Factory {
    /**
     * Compared by identity, so only these exact classes match, not parameterized types.
     */
    @Override
    public BodyConverter forType(Type type) {
        if (type == ResponseBody.class) {
            return body -> body;
        }
        // Closes the body unread so the connection is released.
        if (type == Void.class) {
            return body -> {
                body.close();
                return null;
            };
        }
        return null;
    }
}
