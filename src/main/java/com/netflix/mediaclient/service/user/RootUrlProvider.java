package com.netflix.mediaclient.service.user;

/**
 * Provides the root url of the account service.
 */
public interface RootUrlProvider {

    String getRootUrl();
}
