/*
 * Discrete event reporting that the previous app session crashed, with an optional error string
 * written under the error key after the base event fields.
 */
package com.netflix.cl.model.event.discrete;

import androidx.annotation.NonNull;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * Indicates the previous app session crashed
 */
public class LastAppCrashed extends DiscreteEvent {

  private String error;

  public LastAppCrashed(String error) {
    // Context Type
    addContextType("LastAppCrashed");

    this.error = error;
  }

  @Override
  @NonNull
  public JSONObject toJSONObject() {
    JSONObject json = super.toJSONObject();

    // error
    ExtCLUtils.addStringToJson(json, "error", error);

    return json;
  }
}
