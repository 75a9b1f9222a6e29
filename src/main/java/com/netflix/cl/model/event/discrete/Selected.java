/*
 * Selection action on a view that extends DiscreteAction, which holds the command, by adding the
 * selected view and its parent view, so its JSON holds the tracked-event fields, then command,
 * then view and parentView.
 */
package com.netflix.cl.model.event.discrete;

import androidx.annotation.NonNull;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * Represents a selection action/command on a view
 */
public class Selected extends DiscreteAction {

  private AppView view;
  private AppView parentView;

  public Selected(
      AppView view,
      AppView parentView,
      @NonNull CommandValue command,
      TrackingInfo trackingInfo) {
    super(command, trackingInfo);

    // Context Type
    addContextType("Selected");

    this.view = view;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public JSONObject toJSONObject() {
    JSONObject json = super.toJSONObject();

    // view
    ExtCLUtils.addObjectToJson(json, "view", view);

    // parentView
    ExtCLUtils.addObjectToJson(json, "parentView", parentView);

    return json;
  }

}
