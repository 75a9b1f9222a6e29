/*
 * Static helpers for user profiles. They store a list of profiles as a JSON array of strings in
 * preferences, read that text back, and turn JSON text into UserProfileImpl objects. They also
 * post login results and check whether a profile still needs a handle. saveProfiles and
 * readProfiles use separate keys, profileWriteKey and profileReadKey, so saved text is read back
 * only if both keys hold the same value. Callback work is posted to the given Handler, so
 * listeners run on that handler's thread.
 */
package com.netflix.mediaclient.service.user;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl;
import com.netflix.mediaclient.servicemgr.interface_.user.HandleConfiguration;
import com.netflix.mediaclient.servicemgr.interface_.user.User;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.mediaclient.util.LocalePreferences;
import com.netflix.mediaclient.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public abstract class UserProfileUtils {
  static String logTag;
  
  static String parseErrorPrefix;
  
  static String parsePrefix;
  
  static String profileLogPrefix;
  
  static String profileReadKey;
  
  static String profileWriteKey;
  
  static String saveLogPrefix;
  
  static {
    initStrings(false);
  }
  
  public static void initStrings(boolean paramBoolean) {
    if (paramBoolean)
      initStrings(false); 
    logTag = SsoTokenStore.decrypt("");
    parseErrorPrefix = SsoTokenStore.decrypt("");
    profileWriteKey = SsoTokenStore.decrypt("");
    profileReadKey = SsoTokenStore.decrypt("");
    parsePrefix = SsoTokenStore.decrypt("");
    profileLogPrefix = SsoTokenStore.decrypt("");
    saveLogPrefix = SsoTokenStore.decrypt("");
  }
  
  public static boolean isHandleMissing(UserProfile paramUserProfile) {
    // A null profile is treated as not missing a handle. A handle counts as missing only when the
    // handle is empty and a configuration exists that requires one.
    if (paramUserProfile == null)
      return false; 
    HandleConfiguration handleConfiguration = paramUserProfile.getHandleConfiguration();
    boolean bool = false;
    if (TextUtils.isEmpty(paramUserProfile.getFullHandle()) && handleConfiguration != null && handleConfiguration.isHandleRequired())
      bool = true; 
    return bool;
  }
  
  public static void notifyLoginComplete(Handler paramHandler, Status paramStatus, User paramUser, UserAgentCallback paramUserAgentCallback) {
    if (paramUserAgentCallback == null)
      return; 
    // The status and user are checked when the posted task runs. A failed status or a null user
    // reports a null guid and a null profile name.
    paramHandler.post(() -> {
      if (paramStatus.isSucceeded() && paramUser != null) {
        paramUserAgentCallback.onLoginComplete(paramStatus, paramUser.getUserGuid(), paramUser.getProfileName());
      } else {
        paramUserAgentCallback.onLoginComplete(paramStatus, null, null);
      } 
    });
  }
  
  public static ArrayList<UserProfile> parseProfiles(String paramString) {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(parsePrefix);
    stringBuilder.append(paramString);
    String str = stringBuilder.toString();
    // The raw input is logged before the empty check, so even null input reaches the log.
    Log.debug(logTag, str);
    // Null or empty input returns null, while input that fails to parse returns an empty or
    // partial list, so callers must handle both.
    if (StringUtils.isEmpty(paramString))
      return null; 
    ArrayList<UserProfile> arrayList = new ArrayList<>();
    try {
      // The top-level value must be a JSON array; any other JSON type throws ClassCastException,
      // which the catch below does not handle.
      JSONArray jSONArray = (JSONArray)(new JSONTokener(paramString)).nextValue();
      for (int b = 0; b < jSONArray.length(); b++) {
        // Each element is turned to text and parsed again, so an element may be a JSON object or a
        // string holding object text, which is what saveProfiles writes.
        JSONObject jSONObject = new JSONObject(jSONArray.opt(b).toString());
        UserProfileImpl userProfileImpl = new UserProfileImpl(jSONObject);
        // When logging is off, the per-profile log text is never built.
        if (Log.enabled) {
          paramString = logTag;
          stringBuilder = new StringBuilder();
          stringBuilder.append(profileLogPrefix);
          stringBuilder.append(userProfileImpl);
          Log.debug(paramString, stringBuilder.toString());
        } 
        arrayList.add(userProfileImpl);
      } 
    } catch (JSONException jSONException) {
      StringBuilder stringBuilder1 = new StringBuilder();
      stringBuilder1.append(parseErrorPrefix);
      stringBuilder1.append(jSONException);
      str = stringBuilder1.toString();
      Log.error(logTag, str);
    } 
    return arrayList;
  }
  
  public static String readProfiles(Context paramContext) {
    return LocalePreferences.getStringPref(paramContext, profileReadKey, null);
  }
  
  public static void saveProfiles(Context paramContext, List<UserProfile> paramList) {
    JSONArray jSONArray = new JSONArray();
    // A null list saves an empty array.
    if (paramList != null)
      for (UserProfile userProfile : paramList)
        jSONArray.put(userProfile.toString());  
    String str1 = logTag;
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(saveLogPrefix);
    stringBuilder.append(jSONArray);
    Log.debug(str1, stringBuilder.toString());
    str1 = jSONArray.toString();
    String str2 = profileWriteKey;
    LocalePreferences.putStringPref(paramContext, str2, str1);
  }
}
