package com.netflix.cl.model;

/**
 * Tracking data that a tracked event or session carries under "trackingInfo".
 */
public interface TrackingInfo extends JsonSerializer {
}
