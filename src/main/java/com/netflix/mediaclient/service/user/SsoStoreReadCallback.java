/*
 * Handles the result of reading the shared SSO store for its owner SsoTokenStore. When the blob
 * holds a token, that token is checked through IdentityFetcher, which reports to
 * SsoTokenRefreshCallback. When the blob or its token is null, a new session load starts through
 * SessionController, which reports to SsoTokenFetchCallback. The start time passed in is used only
 * to log how long the read took.
 */
package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.StringUtils;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

import agents.AgentBase;
import app.login.IdentityFetcher;
import app.login.SessionController;

class SsoStoreReadCallback implements NgpStoreApi.StoreReadCallback {
  final SsoTokenStore owner;
  
  final long startTimeMs;
  
  static String logTag;
  
  static String noTokenMessage;
  
  static String readTimingMessage;
  
  static String tokenFoundMessage;
  
  static {
    initStrings(false);
  }
  
  public SsoStoreReadCallback(SsoTokenStore paramSsoTokenStore, long paramLong) {
    this.owner = paramSsoTokenStore;
    this.startTimeMs = paramLong;
  }
  
  public static void initStrings(boolean paramBoolean) {
    if (paramBoolean)
      initStrings(false); 
    tokenFoundMessage = SsoTokenStore.decrypt("");
    readTimingMessage = SsoTokenStore.decrypt("");
    logTag = SsoTokenStore.decrypt("");
    noTokenMessage = SsoTokenStore.decrypt("");
  }
  
  public boolean hasSsoToken(NgpStoreApi.NgpSsoStoreBlob paramNgpSsoStoreBlob) {
    boolean bool;
    // A blob counts as valid only when it is non-null and its token is non-empty; isResponseValid
    // returns this result.
    if (paramNgpSsoStoreBlob != null && !StringUtils.isEmpty(paramNgpSsoStoreBlob.ssoToken)) {
      bool = true;
    } else {
      bool = false;
    } 
    return bool;
  }
  
  public void handleSsoRead(NgpStoreApi.NgpSsoStoreBlob paramNgpSsoStoreBlob) {
    long l = System.currentTimeMillis() - this.startTimeMs;
    SsoTokenStore ssoTokenStore = this.owner;
    Log.debugFormat(logTag, readTimingMessage, ssoTokenStore.packageName, Long.valueOf(l), paramNgpSsoStoreBlob);
    if (paramNgpSsoStoreBlob != null) {
      ssoTokenStore = this.owner;
      String str = paramNgpSsoStoreBlob.ssoToken;
      // Only null is tested here, so an empty but non-null token takes the IdentityFetcher path
      // rather than the new-session path.
      if (str != null) {
        // The token itself is not logged; a fixed placeholder is logged in its place.
        Log.debugFormat(logTag, tokenFoundMessage, new Object[] { ssoTokenStore.packageName, "<redacted>" });
        SsoTokenRefreshCallback ssoTokenRefreshCallback = new SsoTokenRefreshCallback(ssoTokenStore);
        (new IdentityFetcher(((AgentBase)ssoTokenStore.accountService).getGraphQLRepository(), paramNgpSsoStoreBlob.ssoToken, ssoTokenRefreshCallback)).fetch();
        return;
      } 
    } 
    Log.debugFormat(logTag, noTokenMessage, new Object[] { ssoTokenStore.packageName });
    SsoTokenFetchCallback ssoTokenFetchCallback = new SsoTokenFetchCallback(ssoTokenStore);
    (new SessionController(((AgentBase)ssoTokenStore.accountService).getGraphQLRepository(), ssoTokenFetchCallback)).launchLoad();
  }
  
  @Override
  public boolean isResponseValid(Object paramObject) {
    // The cast assumes the store hands back an NgpSsoStoreBlob; any other type throws
    // ClassCastException.
    return hasSsoToken((NgpStoreApi.NgpSsoStoreBlob)paramObject);
  }
  
  @Override
  public void onNgpStoreReadDone(Object paramObject) {
    handleSsoRead((NgpStoreApi.NgpSsoStoreBlob)paramObject);
  }
}
