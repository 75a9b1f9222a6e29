/*
 * Receives the result of checking a stored SSO token. A returned token overwrites the stored one.
 * A status goes to one of three branches by its code's ordinal, and only the branch for ordinal 79
 * changes state. That branch clears the stored token and starts a new session load, whose result
 * SsoTokenFetchCallback saves.
 */
package com.netflix.mediaclient.service.user;

import androidx.annotation.NonNull;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.Status;

import agents.AgentBase;
import app.login.AuthCallback;
import app.login.SessionController;

class SsoTokenRefreshCallback implements AuthCallback {
  final SsoTokenStore owner;
  
  static String errorMessage;
  
  static String expiredMessage;
  
  static String logTag;
  
  static String notFoundMessage;
  
  static String tokenReceivedMessage;
  
  static {
    initStrings(false);
  }
  
  public SsoTokenRefreshCallback(SsoTokenStore paramSsoTokenStore) {
    this.owner = paramSsoTokenStore;
  }
  
  public static void initStrings(boolean paramBoolean) {
    if (paramBoolean)
      initStrings(false); 
    logTag = SsoTokenStore.decrypt("");
    tokenReceivedMessage = SsoTokenStore.decrypt("");
    expiredMessage = SsoTokenStore.decrypt("");
    errorMessage = SsoTokenStore.decrypt("");
    notFoundMessage = SsoTokenStore.decrypt("");
  }
  
  @Override
  public void onStatus(Status paramStatus) {
    // The branch depends on the enum ordinals 79 and 80, so reordering the status code enum
    // changes which branch runs.
    int i = paramStatus.getStatusCode().ordinal();
    if (i != 79) {
      if (i != 80) {
        SsoTokenStore ssoTokenStore = this.owner;
        Log.errorFormat(logTag, errorMessage, ssoTokenStore.packageName, paramStatus);
      } else {
        SsoTokenStore ssoTokenStore = this.owner;
        Log.warnFormat(logTag, notFoundMessage, ssoTokenStore.packageName);
      } 
    } else {
      // The stored token is dropped and a new one is requested.
      SsoTokenStore ssoTokenStore = this.owner;
      Log.errorFormat(logTag, expiredMessage, new Object[] { ssoTokenStore.packageName });
      // Saving null writes a blob with no token; it does not delete the store entry.
      ssoTokenStore.saveSsoToken(null);
      SsoTokenFetchCallback ssoTokenFetchCallback = new SsoTokenFetchCallback(ssoTokenStore);
      (new SessionController(((AgentBase)ssoTokenStore.accountService).getGraphQLRepository(), ssoTokenFetchCallback)).launchLoad();
    } 
  }
  
  @Override
  public void onToken(@NonNull String paramString) {
    SsoTokenStore ssoTokenStore = this.owner;
    Log.debugFormat(logTag, tokenReceivedMessage, ssoTokenStore.packageName, "<redacted>");
    ssoTokenStore.saveSsoToken(paramString);
  }
}
