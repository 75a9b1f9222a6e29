/*
 * Reads and writes the SSO token blob kept in the shared store, which is reached through the
 * AgentRegistry2 holder. loadSsoToken starts a read whose callback either checks the stored token
 * or requests a new one. saveSsoToken writes a fresh blob stamped with the current time and this
 * package's name, and clear writes such a blob with a null token. The class also provides the
 * string decoder that the other user classes use for their static strings.
 */
package com.netflix.mediaclient.service.user;

import android.content.Context;

import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

import agents.AgentHolder;
import agents.AgentRegistry2;
import deviceid.DeviceIdAgent;
import app.drm.AuthService;

public final class SsoTokenStore {
  public static char[] decodeKeys;
  
  public final Context context;
  
  public final AgentHolder serviceProvider;
  
  public final AuthService accountService;
  
  public final String packageName;
  
  public SsoTokenStore(Context paramContext, AgentHolder paramAgentHolder) {
    this.context = paramContext;
    this.serviceProvider = paramAgentHolder;
    AgentRegistry2 agent = (AgentRegistry2)paramAgentHolder;
    AccountAgent userAgent = (AccountAgent)agent.getAgent(UserAgent.class);
    this.accountService = (AuthService)agent.getAgent(AuthService.class);
    this.packageName = paramContext.getPackageName();
    DeviceIdAgent deviceIdAgent = (DeviceIdAgent)agent.getAgent(DeviceIdAgent.class);
  }
  
  // Decodes a string kept in obfuscated form.
  public static String decrypt(String paramString) {
    // This works the same way as MslLogoutListener's decoder, but with a different step constant,
    // so the two key tables differ. Input is limited to the table's 32767 chars.
    char[] arrayOfChar = decodeKeys;
    if (arrayOfChar == null) {
      decodeKeys = new char[32767];
      int i = 3;
      for (int b = 0; b < Short.MAX_VALUE; b++) {
        i = (i + (i ^ b) + 16) % 63;
        decodeKeys[b] = (char)i;
      } 
    } 
    char[] arrayOfChar1 = new char[paramString.length()];
    char[] arrayOfChar2 = paramString.toCharArray();
    for (int b1 = 0; b1 < paramString.length(); b1++)
      arrayOfChar1[b1] = (char)(arrayOfChar1[b1] + (char)(arrayOfChar2[b1] ^ decodeKeys[b1])); 
    return new String(arrayOfChar1);
  }
  
  public final void loadSsoToken() {
    long startTime = System.currentTimeMillis();
    ((AgentRegistry2)this.serviceProvider).storeApi.readSsoStore(new SsoStoreReadCallback(this, startTime));
  }
  
  /** Forgets the SSO token that this game stored. */
  public final void clear() {
    saveSsoToken(null);
  }

  public final void saveSsoToken(String ssoToken) {
    NgpStoreApi.NgpSsoStoreBlob blob = new NgpStoreApi.NgpSsoStoreBlob();
    // Every save, including a clear, gets a new creation time and this package as writer.
    blob.creationTimeInMs = System.currentTimeMillis();
    blob.ssoToken = ssoToken;
    blob.writer = context.getPackageName();
    ((AgentRegistry2)serviceProvider).storeApi.writeSsoStore(blob);
  }
}
