package com.netflix.cl.model.event.session;

import com.netflix.cl.model.event.Event;

/**
 * An event that lasts from Logger.startSession, which gives it its id, to Logger.endSession.
 */
public abstract class Session extends Event {
  private Long id;

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }
}
