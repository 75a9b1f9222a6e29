package com.netflix.mediaclient.service;

import agents.AgentHolder;
import agents.StatusListener;

public interface NetflixPlatform {
    boolean addStatusListener(StatusListener listener);

    AgentHolder getAgentHolder();

    void initialize();

    boolean isReady();

    void removeStatusListener(StatusListener listener);
}
