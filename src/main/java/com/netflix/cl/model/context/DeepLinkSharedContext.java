package com.netflix.cl.model.context;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The target of the deep link that started the game.
 */
public class DeepLinkSharedContext extends CLContext implements Exclusive {
  private String target;

  public DeepLinkSharedContext(String target) {
    addContextType("DeepLinkSharedContext");
    this.target = target;
  }

  @Override
  @NonNull
  public JSONObject toJSONObject() throws JSONException {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addStringToJson(json, "target", target);
    return json;
  }
}
