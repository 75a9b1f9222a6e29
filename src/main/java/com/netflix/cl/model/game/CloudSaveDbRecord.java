package com.netflix.cl.model.game;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One slot of the local cloud save database.
 */
public class CloudSaveDbRecord extends Data {
  private String lastSnapshotId;
  private Double size;
  private SlotStatus slotStatus;
  private String profileGuid;
  private String requestUuid;
  private String slotId;

  public CloudSaveDbRecord(String lastSnapshotId, Double size, SlotStatus slotStatus, String profileGuid, String requestUuid, String slotId) {
    this.lastSnapshotId = lastSnapshotId;
    this.size = size;
    this.slotStatus = slotStatus;
    this.profileGuid = profileGuid;
    this.requestUuid = requestUuid;
    this.slotId = slotId;
  }

  @Override
  @NonNull
  public JSONObject toJSONObject() throws JSONException {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addStringToJson(json, "lastSnapshotId", lastSnapshotId);
    ExtCLUtils.addObjectToJson(json, "size", size);
    ExtCLUtils.addObjectToJson(json, "slotStatus", slotStatus);
    ExtCLUtils.addStringToJson(json, "profileGuid", profileGuid);
    ExtCLUtils.addStringToJson(json, "requestUuid", requestUuid);
    ExtCLUtils.addStringToJson(json, "slotId", slotId);
    return json;
  }
}
