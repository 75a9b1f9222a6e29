package com.netflix.mediaclient.ui.menu

/** Where the loading of a menu page or of one of its sections stands. */
enum class LoadingState { INITIAL, LOADING, SUCCESS, IDLE, ERROR }
