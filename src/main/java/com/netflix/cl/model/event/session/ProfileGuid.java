package com.netflix.cl.model.event.session;

import androidx.annotation.NonNull;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * The session of a profile, from its selection on.
 */
public class ProfileGuid extends Session {
  private String profileGuid;

  public ProfileGuid(@NonNull String profileGuid) {
    addContextType("ProfileGuid");
    this.profileGuid = profileGuid;
  }

  @Override
  @NonNull
  public JSONObject toJSONObject() {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addStringToJson(json, "profileGuid", profileGuid);
    return json;
  }
}
