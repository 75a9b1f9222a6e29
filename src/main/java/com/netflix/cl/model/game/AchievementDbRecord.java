package com.netflix.cl.model.game;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One row of the local achievements cache.
 */
public class AchievementDbRecord extends Data {
  private Boolean unlockPending;
  private Long remoteCreateTimestamp;
  private String profileGuid;
  private Long notificationTimestamp;
  private Boolean locked;
  private Long unlockTimestamp;
  private Boolean newlyEarned;
  private String name;
  private Boolean notifyPending;

  public AchievementDbRecord(Boolean unlockPending, Long remoteCreateTimestamp, String profileGuid, Long notificationTimestamp, Boolean locked, Long unlockTimestamp, Boolean newlyEarned, String name, Boolean notifyPending) {
    this.unlockPending = unlockPending;
    this.remoteCreateTimestamp = remoteCreateTimestamp;
    this.profileGuid = profileGuid;
    this.notificationTimestamp = notificationTimestamp;
    this.locked = locked;
    this.unlockTimestamp = unlockTimestamp;
    this.newlyEarned = newlyEarned;
    this.name = name;
    this.notifyPending = notifyPending;
  }

  @Override
  @NonNull
  public JSONObject toJSONObject() throws JSONException {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addObjectToJson(json, "unlockPending", unlockPending);
    ExtCLUtils.addObjectToJson(json, "remoteCreateTimestamp", remoteCreateTimestamp);
    ExtCLUtils.addStringToJson(json, "profileGuid", profileGuid);
    ExtCLUtils.addObjectToJson(json, "notificationTimestamp", notificationTimestamp);
    ExtCLUtils.addObjectToJson(json, "locked", locked);
    ExtCLUtils.addObjectToJson(json, "unlockTimestamp", unlockTimestamp);
    ExtCLUtils.addObjectToJson(json, "newlyEarned", newlyEarned);
    ExtCLUtils.addStringToJson(json, "name", name);
    ExtCLUtils.addObjectToJson(json, "notifyPending", notifyPending);
    return json;
  }
}
