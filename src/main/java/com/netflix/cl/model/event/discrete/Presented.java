/*
 * Tracked event stating that a view was presented, with a required AppView and an optional
 * contentMissing flag; the constructor passes tracking info to DiscreteEventTracked, and
 * toJSONObject adds view, then contentMissing, to the parent's JSON.
 */
package com.netflix.cl.model.event.discrete;

import androidx.annotation.NonNull;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * Represents a View as presented to a user
 */
public class Presented extends DiscreteEventTracked {
  private AppView view;
  /**
   * A boxed Boolean, so callers may pass null as well as true or false.
   */
  private Boolean contentMissing;

  public Presented(
      @NonNull AppView view,
      Boolean contentMissing,
      TrackingInfo trackingInfo) {
    super(trackingInfo);

    // Context Type
    addContextType("Presented");

    this.view = view;
    this.contentMissing = contentMissing;
  }

  @Override
  @NonNull
  public JSONObject toJSONObject() {
    JSONObject json = super.toJSONObject();

    // view
    ExtCLUtils.addObjectToJson(json, "view", view);

    // content missing
    ExtCLUtils.addObjectToJson(json, "contentMissing", contentMissing);

    return json;
  }
}
