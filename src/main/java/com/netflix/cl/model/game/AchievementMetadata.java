package com.netflix.cl.model.game;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The descriptions and titles of the achievements that an event names.
 */
public class AchievementMetadata extends Data {
  private String[] lockedDescriptions;
  private String[] titles;
  private String[] unlockedDescriptions;

  public AchievementMetadata(String[] lockedDescriptions, String[] titles, String[] unlockedDescriptions) {
    this.lockedDescriptions = lockedDescriptions;
    this.titles = titles;
    this.unlockedDescriptions = unlockedDescriptions;
  }

  @Override
  @NonNull
  public JSONObject toJSONObject() throws JSONException {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addStringArrayToJson(json, "lockedDescriptions", lockedDescriptions);
    ExtCLUtils.addStringArrayToJson(json, "titles", titles);
    ExtCLUtils.addStringArrayToJson(json, "unlockedDescriptions", unlockedDescriptions);
    return json;
  }
}
