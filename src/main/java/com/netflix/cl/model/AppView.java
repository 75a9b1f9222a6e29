package com.netflix.cl.model;

/**
 * The views of the SDK's screens that events name.
 */
public enum AppView {
  accountSettings,
  achievementsList,
  boxArt,
  communityGuideline,
  createPublicHandle,
  editPublicHandle,
  errorDialog,
  gameDetails,
  gameInstallButton,
  gameLaunchButton,
  gameSocialFriendsMenu,
  gameSocialInGamePlayerCard,
  help,
  learnMoreButton,
  login,
  netflixGameMenu,
  netflixGameUi,
  nmLanding,
  playGameButton,
  playGameButtonMinimized,
  privacyPolicy,
  profilesGate,
  publicHandleEdModal,
  resumeGameButton,
  resumeGameButtonMinimized,
  webView;
}
