package com.netflix.cl.model.context;

import com.netflix.cl.model.Exclusive;

/**
 * The device is on a mobile network.
 */
public class MobileConnection extends CLContext implements Exclusive {
  public MobileConnection() {
    addContextType("MobileConnection");
  }
}
