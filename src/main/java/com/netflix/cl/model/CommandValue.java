package com.netflix.cl.model;

/**
 * The commands that a user's action on a view issues.
 */
public enum CommandValue {
  GameInstallCommand,
  GameLaunchCommand,
  LearnMoreCommand,
  PlayGameCommand,
  ResumeGameCommand;
}
