package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;

import com.netflix.cl.model.event.discrete.game.GameplayEvent;
import com.netflix.cl.model.game.CloudSaveReadType;
import com.netflix.cl.model.game.CloudSaveRequestStatus;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * Logged when cloud save slots are read.
 */
public class CloudSaveReadRequest extends GameplayEvent {
  private String lastSnapshotId;
  private String responseCode;
  private CloudSaveRequestStatus requestStatus;
  private CloudSaveReadType readType;
  private String slotId;

  public CloudSaveReadRequest(String lastSnapshotId, String responseCode, @NonNull CloudSaveRequestStatus requestStatus, @NonNull CloudSaveReadType readType, String slotId, String gameplaySessionId) {
    super(gameplaySessionId);
    addContextType("game.mobile.CloudSaveReadRequest");
    this.lastSnapshotId = lastSnapshotId;
    this.responseCode = responseCode;
    this.requestStatus = requestStatus;
    this.readType = readType;
    this.slotId = slotId;
  }

  @Override
  @NonNull
  public JSONObject toJSONObject() {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addStringToJson(json, "lastSnapshotId", lastSnapshotId);
    ExtCLUtils.addStringToJson(json, "responseCode", responseCode);
    ExtCLUtils.addObjectToJson(json, "requestStatus", requestStatus);
    ExtCLUtils.addObjectToJson(json, "readType", readType);
    ExtCLUtils.addStringToJson(json, "slotId", slotId);
    return json;
  }
}
