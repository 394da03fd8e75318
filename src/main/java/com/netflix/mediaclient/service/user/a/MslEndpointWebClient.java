package com.netflix.mediaclient.service.user.a;

import com.netflix.mediaclient.service.CommonComponent;
import com.netflix.mediaclient.service.msl.MslAgent;

/**
 * The web client for a root url that the MSL agent knows: it sends through the agent's own
 * endpoint.
 */
final class MslEndpointWebClient extends UrlWebClient {

    MslEndpointWebClient(CommonComponent commonComponent) {
        super(commonComponent, commonComponent.get(MslAgent.class).getEndpointUrl());
    }
}
