package com.netflix.games.social.ui;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import app.social3.AvailableCountFlow;
import app.social3.ListSizeFlow;

import app.model2.FriendRecord;

/**
 * Methods that take a Continuation are Kotlin suspend functions seen from Java. The Object they
 * return is either the result or the coroutine-suspended marker, and callers must handle both
 * cases.
 */
public interface SocialRepo {

  ListSizeFlow getSettings();

  AvailableCountFlow getSession();

  Object upsertPlayers(final List players, final Continuation continuation);

  Object refreshPlayers(Continuation continuation);

  Object fetchPlayer(String str, Continuation continuation);

  Object updateSettings(FriendRecord friendRecord, Continuation continuation);

  Flow observePlayers();

  Flow observePlayer(String str);

  Object removePlayer(String str, Continuation continuation);

  Object deleteAllPlayers(Continuation continuation);

  Flow observeFriends();

  Object blockPlayer(String str, Continuation continuation);

  Object syncPlayers(Continuation continuation);

  Flow observeBlockedPlayers();

  Object unblockPlayer(String str, Continuation continuation);

  Object saveSettings(Continuation continuation);

  Object inviteFriend(String str, Continuation continuation);

  Object acceptAllInvites(Continuation continuation);

  Flow observeInvites();

  Object removeFriend(String str, Continuation continuation);

  Object reloadFriends(Continuation continuation);

  Object muteNotifications(String str, Continuation continuation);

  Object markAllRead(Continuation continuation);

  Flow observeNotifications();

  Object reportPlayer(String str, Continuation continuation);
}
