package com.netflix.mediaclient.service.user

/**
 * The result of a sign-in, sign-out or profile change that the user agent was asked for.
 */
interface UserAgentCallback : GameUserManager.GameUserCallback
