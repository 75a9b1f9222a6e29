/*
 * Declares an achievements store: saveAchievements and refreshAchievements take a Kotlin
 * Continuation, marking them as suspend functions, while three observe methods return f_2 values,
 * one narrowed by an AchievementFilter.
 */
package com.netflix.games.progression.achievements.uiInfra.api;

import app.achievements.AchievementFilter;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.f_2;

public interface AchievementsRepo {
    Object saveAchievements(ArrayList achievements, Continuation continuation);

    Object refreshAchievements(Continuation continuation);

    f_2 observeAchievements();

    f_2 observeAchievementsBy(AchievementFilter achievementFilter);

    f_2 observeAchievementCounts();
}
