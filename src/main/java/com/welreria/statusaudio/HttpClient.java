package com.welreria.statusaudio;

import okhttp3.OkHttpClient;

/**
 * The HTTP client that service calls go through.
 */
public final class HttpClient {
    /**
     * Default OkHttp settings; one shared client reuses its connection pool and threads.
     */
    public final OkHttpClient client = new OkHttpClient();
}
