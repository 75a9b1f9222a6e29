/*
 * Posts login and logout events to the given Handler, where each listener in the set is called in
 * the set's iteration order. The set is read when the task runs, so changes made to it before then
 * are seen.
 */
package com.netflix.mediaclient.service.user;

import android.os.Handler;

import java.util.Set;

public abstract class UserStatusNotifier {
  public static void postLoginNotification(Handler paramHandler, Set<UserStatusListener> paramSet) {
    paramHandler.post(() -> {
      for (UserStatusListener listener : paramSet)
        listener.onLogin();
    });
  }
  
  public static void postLogoutNotification(Handler paramHandler, Set<UserStatusListener> paramSet, UserAgent.LogoutReason paramLogoutReason) {
    paramHandler.post(() -> {
      for (UserStatusListener listener : paramSet)
        listener.onLogout(paramLogoutReason);
    });
  }
}
