/*
 * Deep-link user input holding an optional QR-code-detected flag and a required URL, on top of the
 * confidence kept by UserInput; its JSON is the parent's object with both fields added.
 */
package com.netflix.cl.model.context;

import androidx.annotation.NonNull;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Deep link user input
 */
public class DeepLinkInput extends UserInput {

  private Boolean qrCodeDetected;
  private String url;

  public DeepLinkInput(
      Boolean qrCodeDetected,
      @NonNull String url,
      Double confidence) {
    super(confidence);

    // Context Type
    addContextType("DeepLinkInput");

    this.qrCodeDetected = qrCodeDetected;
    this.url = url;
  }

  @Override
  @NonNull
  public JSONObject toJSONObject() throws JSONException {
    // The parent's object already holds confidence, so qrCodeDetected and url are appended to that
    // same object.
    JSONObject json = super.toJSONObject();

    // qrCodeDetected
    ExtCLUtils.addObjectToJson(json, "qrCodeDetected", qrCodeDetected);

    // url
    ExtCLUtils.addStringToJson(json, "url", url);

    return json;
  }
}
