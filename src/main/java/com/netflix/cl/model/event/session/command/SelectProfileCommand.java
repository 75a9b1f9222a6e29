package com.netflix.cl.model.event.session.command;

import com.netflix.cl.model.event.session.Session;

/**
 * The command of selecting a profile.
 */
public class SelectProfileCommand extends Session {
  public SelectProfileCommand() {
    addContextType("SelectProfileCommand");
  }
}
