package com.netflix.cl.model;

import androidx.annotation.NonNull;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Summary of a series of samples; sumOfSquares may be null.
 */
public class SummaryStatistics extends Data {
  private Double min;
  private Double max;
  private Double sumOfSquares;
  private Long count;
  private Double sum;

  public SummaryStatistics(@NonNull Double min, @NonNull Double max, Double sumOfSquares, @NonNull Long count, @NonNull Double sum) {
    this.min = min;
    this.max = max;
    this.sumOfSquares = sumOfSquares;
    this.count = count;
    this.sum = sum;
  }

  @Override
  @NonNull
  public JSONObject toJSONObject() throws JSONException {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addObjectToJson(json, "min", min);
    ExtCLUtils.addObjectToJson(json, "max", max);
    ExtCLUtils.addObjectToJson(json, "sumOfSquares", sumOfSquares);
    ExtCLUtils.addObjectToJson(json, "count", count);
    ExtCLUtils.addObjectToJson(json, "sum", sum);
    return json;
  }
}
