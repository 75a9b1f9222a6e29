/*
 * Abstract base for user-input contexts that carries an optional confidence value; every subclass
 * constructor runs this one first, so the UserInput type is added before the subclass's own, and
 * subclasses extend the JSON this class returns.
 */
package com.netflix.cl.model.context;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * User input
 */
public abstract class UserInput extends CLContext implements Exclusive {

  private Double confidence;

  public UserInput(Double confidence) {
    // Context Type
    addContextType("UserInput");

    this.confidence = confidence;
  }

  @Override
  @NonNull
  public JSONObject toJSONObject() throws JSONException {
    JSONObject json = super.toJSONObject();

    // confidence
    ExtCLUtils.addObjectToJson(json, "confidence", confidence);

    return json;
  }
}
