/*
 * Reads a response body as JSON into the requested type with the shared Gson; it never returns
 * null, so no factory listed after it is ever asked.
 */
package com.welreria.statusaudio;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * Reads a JSON body as any type with Gson.
 */
public final class ConverterFactory implements BodyConverter.Factory {
    private final Gson gson;

    public ConverterFactory(ConverterConfig config) {
        gson = config.gson;
    }

    @Override
    public BodyConverter forType(Type type) {
        // The adapter is looked up once, when the converter is made, not again for each body.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return body -> {
            // The body is closed even when fromJson throws.
            try (ResponseBody closed = body) {
                return adapter.fromJson(closed.charStream());
            }
        };
    }
}
