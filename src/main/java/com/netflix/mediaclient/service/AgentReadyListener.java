package com.netflix.mediaclient.service;

/**
 * Told once when an agent is ready, or when it failed to start.
 */
public interface AgentReadyListener {
    void onReady(Agent agent);

    void onFailed();
}
