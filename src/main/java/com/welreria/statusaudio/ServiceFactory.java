/*
 * Builds, once per service method, a supplier of calls. The first adapter factory that accepts the
 * method's generic return type fixes the response type. The first converter factory that accepts
 * that type reads bodies. Every call is a plain GET to the base URL through the shared OkHttp
 * client. ServiceInvocationHandler calls loadServiceMethod(...).get() for each interface call, so
 * a missing adapter or converter surfaces as IllegalArgumentException from the proxy on first use.
 */
package com.welreria.statusaudio;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.function.Supplier;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Turns the methods of a service interface into GET requests to the base URL, read by the first
 * converter and adapted by the first call adapter that take the method's types.
 */
public final class ServiceFactory {
    public final boolean validateEagerly = false;
    private final HttpClient httpClient;
    private final ServiceUrl baseUrl;
    private final List<BodyConverter.Factory> converterFactories;
    private final List<CallAdapter.Factory> adapterFactories;
    /**
     * computeIfAbsent on a ConcurrentHashMap is atomic, so each method's supplier is built once,
     * even when calls come from several threads.
     */
    private final Map<Method, Supplier<Object>> serviceMethods = new ConcurrentHashMap<>();

    /**
     * The callback executor is already held by the adapter factories that deliver through it.
     */
    public ServiceFactory(HttpClient httpClient, ServiceUrl baseUrl, List<BodyConverter.Factory> converterFactories,
                          List<CallAdapter.Factory> adapterFactories, Executor callbackExecutor) {
        this.httpClient = httpClient;
        this.baseUrl = baseUrl;
        this.converterFactories = converterFactories;
        this.adapterFactories = adapterFactories;
    }

    /**
     * The method's call maker, made once per method.
     */
    public Supplier<Object> loadServiceMethod(Method method) {
        return serviceMethods.computeIfAbsent(method, m -> {
            // Adapters come first because the converter depends on responseType(); when
            // ExecutorCallbackFactory accepts ApiCall<Response>, converters are then asked for
            // Response.
            CallAdapter adapter = adapterFactories.stream().map(f -> f.get(m.getGenericReturnType()))
                    .filter(a -> a != null).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("No call adapter for " + m));
            BodyConverter converter = converterFactories.stream().map(f -> f.forType(adapter.responseType()))
                    .filter(c -> c != null).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("No converter for " + m));
            // Built once and reused; method arguments and annotations play no part, so every
            // method hits the same URL.
            Request request = new Request.Builder().url(baseUrl.url).build();
            // Each get() adapts a fresh ApiCall, and newCall runs on each enqueue, so one ApiCall
            // can be enqueued more than once.
            return () -> adapter.adapt(callback -> httpClient.client.newCall(request).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    Object body;
                    try {
                        // A non-2xx status becomes an ApiResponse with a null body rather than a
                        // failure; an exception from the converter goes to onFailure instead.
                        body = response.isSuccessful() ? converter.convert(response.body()) : null;
                    } catch (Exception e) {
                        callback.onFailure(null, e);
                        return;
                    } finally {
                        // Releases the response on every path, including non-2xx ones where no
                        // converter touched the body.
                        response.close();
                    }
                    // Delivered outside the try, so an exception thrown by the callback itself is
                    // not reported as onFailure.
                    callback.onResponse(null, new ApiResponse<>(body));
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    // This layer always passes null as the call; ExecutorCallbackFactory
                    // substitutes its wrapper.
                    callback.onFailure(null, e);
                }
            }));
        });
    }
}
