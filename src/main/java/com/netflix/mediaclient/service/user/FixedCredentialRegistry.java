/*
 * Supplies a token fixed at construction and never a session, since getSession always returns
 * null.
 */
package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;

import app.auth.BaseHeaderData;

class FixedCredentialRegistry implements MSLUserCredentialRegistry {
  final String token;
  
  public FixedCredentialRegistry(String paramString) {
    this.token = paramString;
  }
  
  @Override
  public BaseHeaderData getSession() {
    return null;
  }
  
  @Override
  public String getToken() {
    return this.token;
  }
}
