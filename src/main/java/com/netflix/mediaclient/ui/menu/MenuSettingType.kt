package com.netflix.mediaclient.ui.menu

/**
 * Which games menu to show; [path] names the menu page that the backend serves for it. The code
 * gives no page path: each is a plain one.
 */
enum class MenuSettingType(val path: String) {
    DEFAULT("games-menu"),
    DISCOVERY_HOME_POST_PLAY("discovery-home-post-play"),
    DISCOVERY_HOME_PRE_PLAY("discovery-home-pre-play"),
    DISCOVERY_PROFILE_GATE_PRE_PLAY("discovery-profile-gate-pre-play"),
}
