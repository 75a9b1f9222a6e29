/*
 * Holds a token and a session header that are fixed at construction and returns them unchanged.
 * toString prints the token and the session's class name, or a fallback name when there is no
 * session.
 */
package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;

import app.auth.BaseHeaderData;
import app.util.ToStringHelper;

import org.jetbrains.annotations.NotNull;

class UserCredentials implements MSLUserCredentialRegistry {
  final BaseHeaderData session;
  
  final MSLUserCredentialRegistry fallbackRegistry;
  
  final String token;
  
  static String toStringPrefix;
  
  static String toStringSuffix;
  
  static String unknownSessionName;
  
  static {
    initStrings(false);
  }
  
  public UserCredentials(String paramString, BaseHeaderData paramBaseHeaderData, MSLUserCredentialRegistry paramMSLUserCredentialRegistry) {
    this.token = paramString;
    this.session = paramBaseHeaderData;
    this.fallbackRegistry = paramMSLUserCredentialRegistry;
  }
  
  public static void initStrings(boolean paramBoolean) {
    if (paramBoolean)
      initStrings(false); 
    toStringSuffix = SsoTokenStore.decrypt("");
    toStringPrefix = SsoTokenStore.decrypt("");
    unknownSessionName = SsoTokenStore.decrypt("");
  }
  
  @Override
  public BaseHeaderData getSession() {
    return this.session;
  }
  
  @Override
  public String getToken() {
    return this.token;
  }
  
  @Override
  @NotNull
  public String toString() {
    String str;
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(toStringPrefix);
    stringBuilder.append(this.token);
    stringBuilder.append(toStringSuffix);
    BaseHeaderData baseHeaderData = this.session;
    // A null session is allowed; it is shown by the fallback name instead of throwing.
    if (baseHeaderData != null) {
      str = baseHeaderData.getClass().getSimpleName();
    } else {
      str = unknownSessionName;
    } 
    // The class name and a closing '}' are handed to ToStringHelper to finish the text that was
    // built from the prefix, the token and the suffix.
    return ToStringHelper.INSTANCE.appendAndClose(stringBuilder, str, '}');
  }
}
