/*
 * Declares a repository contract with two kinds of method: those taking a Continuation, which are
 * Kotlin suspend functions seen from Java, and those returning flow-typed values directly with no
 * continuation.
 */
package com.netflix.games.social.ui;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.f_2;

import app.social3.AvailableCountFlow;
import app.social3.ListSizeFlow;

import app.model2.FriendRecord;

public interface SocialRepo {

  ListSizeFlow getSettings();

  AvailableCountFlow getSession();

  /**
   * As with every Continuation-taking method here, the Object returned is either the result or the
   * coroutine library's suspension marker, and in the second case the result arrives later through
   * the continuation.
   */
  Object upsertPlayers(final List players, final Continuation continuation);

  Object refreshPlayers(Continuation continuation);

  Object fetchPlayer(String str, Continuation continuation);

  Object updateSettings(FriendRecord friendRecord, Continuation continuation);

  /**
   * There is no Continuation parameter, so the f_2 value comes back at once instead of suspending.
   */
  f_2 observePlayers();

  f_2 observePlayer(String str);

  Object removePlayer(String str, Continuation continuation);

  Object deleteAllPlayers(Continuation continuation);

  f_2 observeFriends();

  Object blockPlayer(String str, Continuation continuation);

  Object syncPlayers(Continuation continuation);

  f_2 observeBlockedPlayers();

  Object unblockPlayer(String str, Continuation continuation);

  Object saveSettings(Continuation continuation);

  Object inviteFriend(String str, Continuation continuation);

  Object acceptAllInvites(Continuation continuation);

  f_2 observeInvites();

  Object removeFriend(String str, Continuation continuation);

  Object reloadFriends(Continuation continuation);

  Object muteNotifications(String str, Continuation continuation);

  Object markAllRead(Continuation continuation);

  f_2 observeNotifications();

  Object reportPlayer(String str, Continuation continuation);
}
