/*
 * Describes a named component that lists its dependencies, records them as resolved, reports
 * readiness and whether init was called, and accepts ready listeners.
 */
package com.netflix.mediaclient.service;

import agents.ReadinessCheck;

import java.util.List;

public interface Agent extends ReadinessCheck {
    void addListener(AgentReadyListener listener);

    boolean addDependencyResolved(String dependency);

    String getAgentName();

    List<String> getDependencies();

    boolean isInitCalled();

    @Override
    boolean isReady();
}
