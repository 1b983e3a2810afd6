package com.welreria.statusaudio;

/**
 * One request to a service; enqueue sends it and reports to the callback.
 */
public interface ApiCall<T> {
    /**
     * Returns at once; the calls ServiceFactory makes report through either onResponse or
     * onFailure.
     */
    void enqueue(ResponseCallback<T> callback);
}
