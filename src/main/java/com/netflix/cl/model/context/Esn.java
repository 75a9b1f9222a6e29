package com.netflix.cl.model.context;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device's ESN.
 */
public class Esn extends CLContext implements Exclusive {
  private String esn;

  public Esn(@NonNull String esn) {
    addContextType("Esn");
    this.esn = esn;
  }

  @Override
  @NonNull
  public JSONObject toJSONObject() throws JSONException {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addStringToJson(json, "esn", esn);
    return json;
  }
}
