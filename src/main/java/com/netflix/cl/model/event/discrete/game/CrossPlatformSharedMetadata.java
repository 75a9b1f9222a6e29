/*
 * Tracked discrete event that carries one shared-metadata identifier. The tracking info goes to
 * DiscreteEventTracked, and the required UUID is added to the JSON that superclass produces.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;

import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.discrete.DiscreteEventTracked;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * Carries the identifier of cross platform shared metadata.
 */
public class CrossPlatformSharedMetadata extends DiscreteEventTracked {
  private String sharedMetadataUuid;

  public CrossPlatformSharedMetadata(@NonNull String sharedMetadataUuid, TrackingInfo trackingInfo) {
    super(trackingInfo);
    addContextType("game.CrossPlatformSharedMetadata");
    this.sharedMetadataUuid = sharedMetadataUuid;
  }

  @NonNull
  @Override
  public JSONObject toJSONObject() {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addStringToJson(json, "sharedMetadataUuid", this.sharedMetadataUuid);
    return json;
  }
}
