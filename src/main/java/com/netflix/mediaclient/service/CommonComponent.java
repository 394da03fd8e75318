package com.netflix.mediaclient.service;

import java.util.HashMap;
import java.util.Map;

/**
 * The common component: the SDK's services, each registered under its class.
 */
public final class CommonComponent {
    private final Map<Class<?>, Object> services = new HashMap<Class<?>, Object>();

    public <T> void register(Class<T> type, T service) {
        services.put(type, service);
    }

    public final <T> T get(Class<T> type) {
        return type.cast(services.get(type));
    }
}
