/*
 * Holds a single shared companion instance, built with a string taken from
 * UnityPlayerActivity.adjustValue.
 */
package app.player;

import com.unity3d.player.UnityPlayerActivity;

import logging.BaseCompanion;

public final class GameActivity extends BaseCompanion {

  public static final GameActivity instance = new GameActivity();

  public GameActivity() {
    super(UnityPlayerActivity.adjustValue(""));
  }
}
