package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;

import com.netflix.cl.model.event.discrete.game.GameplayEvent;
import com.netflix.cl.model.game.CloudSaveRequestStatus;
import com.netflix.cl.model.game.CloudSaveWriteType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * Logged when a cloud save slot is written; the sizes are null when there is no blob.
 */
public class CloudSaveWriteRequest extends GameplayEvent {
  private String lastSnapshotId;
  private Double encodedSize;
  private String responseCode;
  private Double size;
  private CloudSaveRequestStatus requestStatus;
  private CloudSaveWriteType writeType;
  private String slotId;

  public CloudSaveWriteRequest(String lastSnapshotId, Double encodedSize, String responseCode, Double size, @NonNull CloudSaveRequestStatus requestStatus, @NonNull CloudSaveWriteType writeType, String slotId, String gameplaySessionId) {
    super(gameplaySessionId);
    addContextType("game.mobile.CloudSaveWriteRequest");
    this.lastSnapshotId = lastSnapshotId;
    this.encodedSize = encodedSize;
    this.responseCode = responseCode;
    this.size = size;
    this.requestStatus = requestStatus;
    this.writeType = writeType;
    this.slotId = slotId;
  }

  @Override
  @NonNull
  public JSONObject toJSONObject() {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addStringToJson(json, "lastSnapshotId", lastSnapshotId);
    ExtCLUtils.addObjectToJson(json, "encodedSize", encodedSize);
    ExtCLUtils.addStringToJson(json, "responseCode", responseCode);
    ExtCLUtils.addObjectToJson(json, "size", size);
    ExtCLUtils.addObjectToJson(json, "requestStatus", requestStatus);
    ExtCLUtils.addObjectToJson(json, "writeType", writeType);
    ExtCLUtils.addStringToJson(json, "slotId", slotId);
    return json;
  }
}
