package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.event.Event;

/**
 * An event that happens at one point in time, as Logger.logEvent takes it.
 */
public abstract class DiscreteEvent extends Event {
}
