/*
 * Receives the outcome of a new session load. On success the returned token is written to the
 * shared SSO store through the owner SsoTokenStore. On error only a log entry is made, and the
 * store is left unchanged.
 */
package com.netflix.mediaclient.service.user;

import androidx.annotation.NonNull;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.Status;

import app.login.SignInCallback;

class SsoTokenFetchCallback implements SignInCallback {
  final SsoTokenStore owner;
  
  static String failedMessage;
  
  static String logTag;
  
  static String savedMessage;
  
  static {
    initStrings(false);
  }
  
  public SsoTokenFetchCallback(SsoTokenStore paramSsoTokenStore) {
    this.owner = paramSsoTokenStore;
  }
  
  public static void initStrings(boolean paramBoolean) {
    if (paramBoolean)
      initStrings(false); 
    failedMessage = SsoTokenStore.decrypt("");
    logTag = SsoTokenStore.decrypt("");
    savedMessage = SsoTokenStore.decrypt("");
  }
  
  @Override
  public void onError(Status paramStatus) {
    SsoTokenStore ssoTokenStore = this.owner;
    Log.errorFormat(logTag, failedMessage, ssoTokenStore.packageName, paramStatus);
  }
  
  @Override
  public void onSuccess(@NonNull String paramString) {
    SsoTokenStore ssoTokenStore = this.owner;
    Log.debugFormat(logTag, savedMessage, ssoTokenStore.packageName, "<redacted>");
    // The token is logged only as a placeholder and is then saved as the store's new blob.
    ssoTokenStore.saveSsoToken(paramString);
  }
}
