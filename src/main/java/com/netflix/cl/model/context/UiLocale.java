package com.netflix.cl.model.context;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The language that the SDK's screens use.
 */
public class UiLocale extends CLContext implements Exclusive {
  private String locale;

  public UiLocale(@NonNull String locale) {
    addContextType("UiLocale");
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
