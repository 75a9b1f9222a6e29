package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

/** Whether the discovery menu has the network, or shows its offline notice. */
enum class InternetState { ONLINE, OFFLINE }
