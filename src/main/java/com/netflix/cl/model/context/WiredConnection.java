package com.netflix.cl.model.context;

import com.netflix.cl.model.Exclusive;

/**
 * The device is on a wired network.
 */
public class WiredConnection extends CLContext implements Exclusive {
  public WiredConnection() {
    addContextType("WiredConnection");
  }
}
