/*
 * Abstract base for tracked discrete events that carry a command; the constructor passes tracking
 * info up and registers the DiscreteAction type, and toJSONObject adds the command to the parent's
 * JSON, which subclasses such as Selected then extend.
 */
package com.netflix.cl.model.event.discrete;

import androidx.annotation.NonNull;

import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * Any action on a View
 */
public abstract class DiscreteAction extends DiscreteEventTracked {

  private CommandValue command;

  public DiscreteAction(
      @NonNull CommandValue command,
      TrackingInfo trackingInfo) {
    super(trackingInfo);

    // Context Type
    addContextType("DiscreteAction");

    this.command = command;
  }

  @Override
  @NonNull
  public JSONObject toJSONObject() {
    JSONObject json = super.toJSONObject();

    // command
    ExtCLUtils.addObjectToJson(json, "command", command);

    return json;
  }
}
