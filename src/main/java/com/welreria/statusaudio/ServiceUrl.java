package com.welreria.statusaudio;

import java.util.List;

import okhttp3.HttpUrl;

/**
 * A service's base URL.
 */
public final class ServiceUrl {
    public final HttpUrl url;
    public final List<String> pathSegments;

    private ServiceUrl(HttpUrl url) {
        this.url = url;
        pathSegments = url.pathSegments();
    }

    @Override
    public String toString() {
        return url.toString();
    }

    public static final class Builder {
        private HttpUrl url;

        /**
         * Parses input, resolved against base where one is given; throws IllegalArgumentException
         * when it is not a URL.
         */
        public Builder parse(ServiceUrl base, String input) {
            url = base == null ? HttpUrl.get(input) : base.url.resolve(input);
            return this;
        }

        public ServiceUrl build() {
            return new ServiceUrl(url);
        }
    }
}
