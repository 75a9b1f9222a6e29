package com.netflix.cl.model.event.session;

import androidx.annotation.NonNull;

import com.netflix.cl.model.event.Event;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * Ends a session that Logger.startSession opened; written with that session's id.
 */
public class SessionEnded extends Event {
  private Session session;

  public SessionEnded(@NonNull Session session) {
    addContextType("SessionEnded");
    this.session = session;
  }

  @Override
  @NonNull
  public JSONObject toJSONObject() {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addObjectToJson(json, "sessionId", session.getId());
    return json;
  }
}
