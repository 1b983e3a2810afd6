/*
 * Adapts service methods declared to return ApiCall<T>. The response type is T, and the call
 * handed back wraps the raw call so that both outcomes are re-posted to callbackExecutor and
 * report the wrapper. Any other return type gets null, so ServiceFactory asks the next factory.
 */
package com.welreria.statusaudio;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

/**
 * Adapts ApiCall return types: the callbacks of the returned call run through the executor.
 */
public final class ExecutorCallbackFactory implements CallAdapter.Factory {
    private final Executor callbackExecutor;

    public ExecutorCallbackFactory(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public CallAdapter get(Type returnType) {
        // A raw ApiCall without a type argument is rejected too, since T could not be read.
        if (!(returnType instanceof ParameterizedType) || ((ParameterizedType) returnType).getRawType() != ApiCall.class) {
            return null;
        }
        // For ApiCall<Response> this is Response, the type ServiceFactory then asks the converters
        // for.
        Type responseType = ((ParameterizedType) returnType).getActualTypeArguments()[0];
        return new CallAdapter() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public Object adapt(ApiCall<Object> delegate) {
                return new ApiCall<Object>() {
                    @Override
                    public void enqueue(ResponseCallback<Object> callback) {
                        // Captured so callbacks receive the wrapper; ServiceFactory's delegate
                        // reports null as its call.
                        ApiCall<Object> call = this;
                        delegate.enqueue(new ResponseCallback<Object>() {
                            @Override
                            public void onResponse(ApiCall<Object> c, ApiResponse<Object> response) {
                                // The executor picks the thread; with PlatformProvider's
                                // Handler::post the callback runs later on the main looper instead
                                // of on the network thread.
                                callbackExecutor.execute(() -> callback.onResponse(call, response));
                            }

                            @Override
                            public void onFailure(ApiCall<Object> c, Throwable t) {
                                callbackExecutor.execute(() -> callback.onFailure(call, t));
                            }
                        });
                    }
                };
            }
        };
    }
}
