package com.netflix.cl.model.context;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device's language.
 */
public class DeviceLocale extends CLContext implements Exclusive {
  private String locale;

  public DeviceLocale(@NonNull String locale) {
    addContextType("DeviceLocale");
    this.locale = locale;
  }

  @Override
  @NonNull
  public JSONObject toJSONObject() throws JSONException {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addStringToJson(json, "locale", locale);
    return json;
  }
}
