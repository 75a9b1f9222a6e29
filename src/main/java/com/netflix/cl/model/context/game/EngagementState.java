/*
 * Context carrying a game engagement type, written under engagementType after the base context
 * fields; it also has a static XOR helper over a lazily built key table.
 */
package com.netflix.cl.model.context.game;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.model.context.CLContext;
import com.netflix.cl.model.game.EngagementType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EngagementState extends CLContext implements Exclusive {

  private EngagementType engagementType;

  public EngagementState(@NonNull EngagementType engagementType) {
    // Context Type
    addContextType("game.EngagementState");

    this.engagementType = engagementType;
  }

  public static char[] xorTable;

  // XORs each character with a lazily built key table
  public static String decodeString(String x) {
    // Built once, on the first call: 32767 entries from a running value d that the modulo keeps in
    // 0..62.
    if (xorTable == null) {
      xorTable = new char[32767];
      int d = 3;
      for (int i = 0; i < 32767; i++) {
        d = (d + (d ^ i) + 44) % 63;
        xorTable[i] = (char) d;
      }
    }

    char[] result = new char[x.length()];
    char[] z = x.toCharArray();
    // Input char i is XORed with table entry i; result starts zeroed, so += just stores the XOR.
    for (int i = 0; i < x.length(); i++) {
      result[i] += (char) (z[i] ^ xorTable[i]);
    }
    return new String(result);
  }

  @Override
  @NonNull
  public JSONObject toJSONObject() throws JSONException {
    JSONObject json = super.toJSONObject();

    // engagementType
    ExtCLUtils.addObjectToJson(json, "engagementType", engagementType);

    return json;
  }
}
