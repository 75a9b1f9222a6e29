package com.netflix.cl.model.context.game.mobile;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.model.context.CLContext;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The version of the game client app
 */
public class GameAppVersion extends CLContext implements Exclusive {

  private String appVersion;
  private String buildVersion;

  /**
   *
   * @param appVersion The game client app version
   * @param buildVersion The game client app build version
   */
  public GameAppVersion(@NonNull String appVersion, String buildVersion) {
    // Context Type
    addContextType("game.mobile.GameAppVersion");

    // buildVersion alone may be null. appVersion is marked non-null, but that annotation is the
    // only guard.
    this.appVersion = appVersion;
    this.buildVersion = buildVersion;
  }

  @Override
  @NonNull
  public JSONObject toJSONObject() throws JSONException {
    JSONObject json = super.toJSONObject();

    // appVersion
    ExtCLUtils.addStringToJson(json, "appVersion", appVersion);

    // buildVersion
    ExtCLUtils.addStringToJson(json, "buildVersion", buildVersion);

    return json;
  }
}
