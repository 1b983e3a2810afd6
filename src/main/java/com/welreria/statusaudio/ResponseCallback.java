package com.welreria.statusaudio;

/**
 * Receives the outcome of an ApiCall.
 */
public interface ResponseCallback<T> {
    void onResponse(ApiCall<T> call, ApiResponse<T> response);

    /**
     * Receives network errors and body conversion errors. A non-successful status goes to
     * onResponse instead.
     */
    void onFailure(ApiCall<T> call, Throwable t);
}
