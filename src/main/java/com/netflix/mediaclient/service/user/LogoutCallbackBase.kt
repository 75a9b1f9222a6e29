package com.netflix.mediaclient.service.user

/**
 * A [UserAgentCallback] that ignores every result it does not override.
 */
abstract class LogoutCallbackBase : GameUserManager.GameUserCallbackAdapter(), UserAgentCallback
