/*
 * Declares the two reads a credential holder supplies: a session header and a token.
 */
package com.netflix.mediaclient.service.msl;

import app.auth.BaseHeaderData;

public interface MSLUserCredentialRegistry {
  BaseHeaderData getSession();
  
  String getToken();
}
