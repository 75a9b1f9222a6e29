/*
 * Waits for an agent to become ready. If the user agent held by the request reports a logged-in
 * user, it asks that user agent for a logout; otherwise it only logs a warning. The static message
 * strings are filled once, by initStrings through this class's own decrypt, when the class loads,
 * and every log call reads them. onReady casts the agent it gets to UserAgent, but logoutUser then
 * uses the request's user agent rather than that argument.
 */
package com.netflix.mediaclient.service.msl.volley;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.Agent;
import com.netflix.mediaclient.service.AgentReadyListener;
import com.netflix.mediaclient.service.user.UserAgent;

class MslLogoutListener implements AgentReadyListener {
  public static char[] decodeKeys;
  
  static String failedMessage;
  
  static String logTag;
  
  static String logoutMessage;
  
  static String notLoggedInMessage;
  
  final MSLVolleyRequest request;
  
  static String startMessage;
  
  static {
    initStrings(false);
  }
  
  public MslLogoutListener(MSLVolleyRequest paramMSLVolleyRequest) {
    this.request = paramMSLVolleyRequest;
  }
  
  // Decodes a string kept in obfuscated form.
  public static String decrypt(String paramString) {
    // The key table is built on the first call and reused after that. Each output char is the
    // input char XORed with the key at the same index, so input can be at most 32767 chars long.
    char[] arrayOfChar = decodeKeys;
    if (arrayOfChar == null) {
      decodeKeys = new char[32767];
      int i = 3;
      for (int b = 0; b < Short.MAX_VALUE; b++) {
        i = (i + (i ^ b) + 91) % 63;
        decodeKeys[b] = (char)i;
      } 
    } 
    char[] arrayOfChar1 = new char[paramString.length()];
    char[] arrayOfChar2 = paramString.toCharArray();
    for (int b1 = 0; b1 < paramString.length(); b1++)
      arrayOfChar1[b1] = (char)(arrayOfChar1[b1] + (char)(arrayOfChar2[b1] ^ decodeKeys[b1])); 
    return new String(arrayOfChar1);
  }
  
  public static void initStrings(boolean paramBoolean) {
    if (paramBoolean)
      initStrings(false); 
    failedMessage = decrypt("");
    startMessage = decrypt("");
    logTag = decrypt("");
    notLoggedInMessage = decrypt("");
    logoutMessage = decrypt("");
  }
  
  public void logoutUser(UserAgent paramUserAgent) {
    MSLVolleyRequest mSLVolleyRequest = this.request;
    String str = startMessage;
    // A null request throws NullPointerException here, before anything is logged.
    mSLVolleyRequest.getClass();
    Log.debug(logTag, str);
    if (mSLVolleyRequest.userAgent.isUserLoggedIn()) {
      Log.debug(logTag, logoutMessage);
      mSLVolleyRequest.userAgent.requestMslLogout();
      return;
    } 
    Log.warn(logTag, notLoggedInMessage);
  }
  
  @Override
  public void onFailed() {
    String str = logTag;
    Log.debug(str, failedMessage);
  }
  
  @Override
  public void onReady(Agent paramAgent) {
    logoutUser((UserAgent)paramAgent);
  }
}
