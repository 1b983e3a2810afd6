package com.welreria.statusaudio;

/**
 * An HTTP response; body is null unless the status was successful.
 */
public final class ApiResponse<T> {
    /**
     * A non-successful status still arrives through onResponse, only with a null body.
     */
    public final T body;

    public ApiResponse(T body) {
        this.body = body;
    }
}
