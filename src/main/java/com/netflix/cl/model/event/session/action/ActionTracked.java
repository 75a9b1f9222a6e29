package com.netflix.cl.model.event.session.action;

import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.session.SessionTracked;

/**
 * An action that the user takes, as a tracked session.
 */
public abstract class ActionTracked extends SessionTracked {
  public ActionTracked(TrackingInfo trackingInfo) {
    super(trackingInfo);
  }
}
