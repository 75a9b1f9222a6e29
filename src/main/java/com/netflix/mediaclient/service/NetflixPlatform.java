/*
 * Describes a platform that is initialized, reports readiness, exposes an agent registry, and lets
 * status listeners be added and removed.
 */
package com.netflix.mediaclient.service;

import agents.AgentHolder;
import agents.StatusListener;

public interface NetflixPlatform {
    void addStatusListener(StatusListener listener);

    AgentHolder getAgentRegistry();

    void initialize();

    boolean isReady();

    boolean removeStatusListener(StatusListener listener);
}
