package com.netflix.mediaclient.service.user.a;

/**
 * The web client for a root url that the MSL agent knows: it sends through the agent's own
 * endpoint.
 */
final class ExecutorDelivery extends Cache$Entry {

    ExecutorDelivery(com.netflix.mediaclient.service.BuildConfig commonComponent) {
        super(commonComponent, commonComponent.Cache$Entry(com.netflix.mediaclient.service.msl.Cache.class).getEndpointUrl());
    }
}
