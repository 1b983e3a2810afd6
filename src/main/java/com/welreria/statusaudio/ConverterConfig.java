package com.welreria.statusaudio;

import com.google.gson.Gson;

/**
 * The Gson instance that ConverterFactory reads bodies with.
 */
public final class ConverterConfig {
    /**
     * One Gson shared by every converter made from this config.
     */
    public final Gson gson = new Gson();
}
