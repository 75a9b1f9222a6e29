/*
 * Loads a string-to-string map, once, at construction, from one JSON object stored in preferences
 * under a fixed key. A missing or empty preference leaves the map empty with no log. An object
 * with no keys logs a debug line. Any parse failure is logged and swallowed, possibly after some
 * entries were already added.
 */
package com.netflix.mediaclient.service.user;

import android.content.Context;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.LocalePreferences;
import com.netflix.mediaclient.util.StringUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StringMapCache {
  public final Context context;
  
  public final HashMap entries = new HashMap();
  
  static String emptyMessage;
  
  static String errorMessage;
  
  static String logTag;
  
  static String storeKey;
  
  static {
    initStrings(false);
  }
  
  public StringMapCache(Context paramContext) {
    this.context = paramContext;
    loadEntries();
  }
  
  public static void initStrings(boolean paramBoolean) {
    if (paramBoolean)
      initStrings(false); 
    logTag = SsoTokenStore.decrypt("");
    storeKey = SsoTokenStore.decrypt("");
    errorMessage = SsoTokenStore.decrypt("");
    emptyMessage = SsoTokenStore.decrypt("");
  }
  
  public final void loadEntries() {
    String str = LocalePreferences.getStringPref(this.context, storeKey, null);
    if (StringUtils.isEmpty(str))
      return; 
    try {
      JSONObject jSONObject = new JSONObject(str);
      JSONArray jSONArray = jSONObject.names();
      // names() returns null for an object with no keys, so both null and length are checked.
      if (jSONArray != null && jSONArray.length() >= 1) {
        for (int b = 0; b < jSONArray.length(); b++) {
          str = jSONArray.getString(b);
          // getString turns non-string values into text; for example, {"a":1} stores the value "1"
          // under "a".
          this.entries.put(str, jSONObject.getString(str));
        } 
        return;
      } 
      String str1 = logTag;
      Log.debug(str1, emptyMessage);
      return;
    } catch (Throwable throwable) {
      Log.errorWithThrowable(logTag, errorMessage, throwable);
      return;
    } 
  }
}
