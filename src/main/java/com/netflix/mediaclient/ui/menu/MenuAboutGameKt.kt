/*
 * Exposes one fixed top-level MenuAboutGame under the JVM class name MenuAboutGameKt; every field,
 * including the optional build version, is filled through MenuSettingsRepository.PNX.
 */
@file:JvmName("MenuAboutGameKt")

package com.netflix.mediaclient.ui.menu

val fakeMenuABoutGame: MenuAboutGame = MenuAboutGame(
    esn = MenuSettingsRepository.PNX(""),
    sdkVersion = MenuSettingsRepository.PNX(""),
    gameVersion = MenuSettingsRepository.PNX(""),
    gameBuildVersion = MenuSettingsRepository.PNX("")
)
