/*
 * Holds the current user token and a cached session header. The token is kept in preferences under
 * a fixed key, and session requests are answered with help from the AuthService agent. setToken is
 * the single writer: a changed token clears the cached session and then removes or stores the
 * preference, while an equal non-null token leaves them alone. getSession returns the cached
 * session when the auth agent is ready; otherwise it first checks the token against that agent.
 */
package com.netflix.mediaclient.service.user;

import android.content.Context;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;
import com.netflix.mediaclient.util.LocalePreferences;
import com.netflix.mediaclient.util.StringUtils;

import agents.AgentBase;
import agents.AgentHolder;
import agents.AgentRegistry2;
import app.auth.BaseHeaderData;
import app.drm.AuthService;
import app.drm.DrmLicenseAgent;

public final class AccountCredentialRegistry implements MSLUserCredentialRegistry {
  public final Context context;
  
  public final AgentHolder serviceProvider;
  
  public BaseHeaderData session;
  
  public String token;
  
  static String emptyToken;
  
  static String logTag;
  
  static String noTokenMessage;
  
  static String toStringPrefix;
  
  static String toStringSeparator;
  
  static String toStringSuffix;
  
  static String tokenStoreKey;
  
  static String validMessage;
  
  static {
    initStrings(false);
  }
  
  public AccountCredentialRegistry(Context paramContext, AgentHolder paramAgentHolder) {
    this.context = paramContext;
    this.serviceProvider = paramAgentHolder;
  }
  
  public static void initStrings(boolean paramBoolean) {
    if (paramBoolean)
      initStrings(false); 
    validMessage = SsoTokenStore.decrypt("");
    tokenStoreKey = SsoTokenStore.decrypt("");
    toStringSuffix = SsoTokenStore.decrypt("");
    toStringSeparator = SsoTokenStore.decrypt("");
    noTokenMessage = SsoTokenStore.decrypt("");
    logTag = SsoTokenStore.decrypt("");
    toStringPrefix = SsoTokenStore.decrypt("");
    emptyToken = SsoTokenStore.decrypt("");
  }
  
  @Override
  public final String getToken() {
    return this.token;
  }
  
  @Override
  public final BaseHeaderData getSession() {
    // This assumes the holder is an AgentRegistry2 and that the AuthService agent is also an
    // AgentBase and a DrmLicenseAgent; any other types throw ClassCastException.
    AuthService authService = (AuthService)((AgentRegistry2)this.serviceProvider).getAgent(AuthService.class);
    if (((AgentBase)authService).isReady())
      return this.session; 
    String str = this.token;
    // With no token, only a warning is logged and the cached session, which may be null, is still
    // returned. With a token the agent has no entry for, null is returned.
    if (StringUtils.isEmpty(str)) {
      Log.warn(logTag, noTokenMessage);
    } else {
      if (!((DrmLicenseAgent)authService).hasEntry(str))
        return null; 
      Log.debug(logTag, validMessage);
    } 
    return this.session;
  }
  
  public final synchronized void setToken(String paramString) {
    boolean bool;
    String str = this.token;
    // A change is any token other than a non-null equal one, so setting null when the token is
    // already null counts as a change and clears the session again.
    if (str != null && str.equals(paramString)) {
      bool = false;
    } else {
      bool = true;
    } 
    this.token = paramString;
    if (bool) {
      clearSession();
      if (paramString == null) {
        Log.warn(logTag, "");
        LocalePreferences.removePref(this.context, tokenStoreKey);
      } else if (!emptyToken.equals(paramString)) {
        LocalePreferences.putStringPref(this.context, tokenStoreKey, paramString);
      } 
    } 
  }
  
  /** Keeps the id of the profile that is selected. */
  public final void save(String profileId) {
    // Goes through setToken, so it gets the same change check, session clearing and preference
    // writes.
    setToken(profileId);
  }
  
  public final synchronized void clearSession() {
    this.session = null;
  }
  
  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(toStringPrefix);
    stringBuilder.append(this.token);
    stringBuilder.append(toStringSeparator);
    // The class does not override hashCode, so this is Object's identity hash, and two registries
    // with the same token print differently.
    stringBuilder.append(hashCode());
    stringBuilder.append(toStringSuffix);
    return stringBuilder.toString();
  }
}
