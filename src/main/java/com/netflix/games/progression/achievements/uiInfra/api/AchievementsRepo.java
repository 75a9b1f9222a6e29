package com.netflix.games.progression.achievements.uiInfra.api;

import app.achievements.AchievementFilter;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface AchievementsRepo {
    /**
     * Suspend functions seen from Java: the Continuation resumes the caller with the result.
     */
    Object saveAchievements(ArrayList achievements, Continuation continuation);

    Object refreshAchievements(Continuation continuation);

    Flow observeAchievements();

    Flow observeAchievementsBy(AchievementFilter achievementFilter);

    Flow observeAchievementCounts();
}
