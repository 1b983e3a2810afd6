package com.alderio.gbversionvideo.gbversionlatest.adutills;

import com.welreria.statusaudio.ApiCall;

/**
 * The config service: getUsers requests the ad configuration at the service's base URL.
 */
public interface ApiService {
    /**
     * Every service method becomes a GET to the base URL; ServiceFactory reads no path or
     * parameters from the method.
     */
    ApiCall<Response> getUsers();
}
