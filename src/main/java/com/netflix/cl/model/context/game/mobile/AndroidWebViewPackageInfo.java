package com.netflix.cl.model.context.game.mobile;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.model.context.CLContext;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Android WebView Package Info
 */
public class AndroidWebViewPackageInfo extends CLContext implements Exclusive {

  private String packageName;
  private String versionName;

  /**
   * Constructor
   * @param packageName the name of the WebView package
   * @param versionName the version name of the WebView package
   */
  public AndroidWebViewPackageInfo(@NonNull String packageName, @NonNull String versionName) {
    // Context Type
    addContextType("game.mobile.AndroidWebViewPackageInfo");

    this.packageName = packageName;
    this.versionName = versionName;
  }

  /**
   * Built separately from same-named tables in other classes, with its own constant in the
   * recurrence.
   */
  public static char[] xorTable;

  // XORs each character with a lazily built key table
  public static String decodeString(String x) {
    if (xorTable == null) {
      xorTable = new char[32767];
      int d = 3;
      for (int i = 0; i < 32767; i++) {
        // Each value feeds the next, and the modulo 63 keeps every entry in 0..62.
        d = (d + (d ^ i) + 39) % 63;
        xorTable[i] = (char) d;
      }
    }

    char[] result = new char[x.length()];
    char[] z = x.toCharArray();
    // Strings longer than 32767 characters overrun the table and throw. Applying this twice
    // returns the input, since XOR with the same key cancels.
    for (int i = 0; i < x.length(); i++) {
      result[i] += (char) (z[i] ^ xorTable[i]);
    }
    return new String(result);
  }

  @Override
  @NonNull
  public JSONObject toJSONObject() throws JSONException {
    JSONObject json = super.toJSONObject();

    // packageName
    ExtCLUtils.addStringToJson(json, "packageName", packageName);

    // versionName
    ExtCLUtils.addStringToJson(json, "versionName", versionName);

    return json;
  }
}
