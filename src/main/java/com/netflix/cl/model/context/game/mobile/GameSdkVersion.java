package com.netflix.cl.model.context.game.mobile;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.model.context.CLContext;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The version of the games SDK.
 */
public class GameSdkVersion extends CLContext implements Exclusive {
  private String sdkVersion;

  public GameSdkVersion(@NonNull String sdkVersion) {
    addContextType("game.mobile.GameSdkVersion");
    this.sdkVersion = sdkVersion;
  }

  @Override
  @NonNull
  public JSONObject toJSONObject() throws JSONException {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addStringToJson(json, "sdkVersion", sdkVersion);
    return json;
  }
}
