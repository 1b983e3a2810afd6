package com.welreria.statusaudio;

import java.lang.reflect.Type;

/**
 * Turns an ApiCall into the type that a service method returns.
 */
public interface CallAdapter {
    /**
     * The type that the response body is read as.
     */
    Type responseType();

    /**
     * The call given here sends the request; the object returned is what the service method gives
     * its caller.
     */
    Object adapt(ApiCall<Object> call);

    interface Factory {
        /**
         * The adapter for the return type, or null to pass the type on to the next factory.
         */
        CallAdapter get(Type returnType);
    }
}
