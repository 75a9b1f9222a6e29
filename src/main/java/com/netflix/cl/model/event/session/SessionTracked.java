package com.netflix.cl.model.event.session;

import androidx.annotation.NonNull;

import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * A session that carries tracking info; trackingInfo may be null.
 */
public abstract class SessionTracked extends Session {
  private TrackingInfo trackingInfo;

  public SessionTracked(TrackingInfo trackingInfo) {
    this.trackingInfo = trackingInfo;
  }

  @Override
  @NonNull
  public JSONObject toJSONObject() {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addObjectToJson(json, "trackingInfo", trackingInfo);
    return json;
  }
}
