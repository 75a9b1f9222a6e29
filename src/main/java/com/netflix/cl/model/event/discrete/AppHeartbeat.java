package com.netflix.cl.model.event.discrete;

/**
 * Logged at each heartbeat while the app runs.
 */
public class AppHeartbeat extends DiscreteEvent {
  public AppHeartbeat() {
    addContextType("AppHeartbeat");
  }
}
