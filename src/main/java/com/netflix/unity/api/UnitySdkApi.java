package com.netflix.unity.api;

import android.app.Activity;

import com.netflix.games.Callback;
import com.netflix.games.NetflixResult;
import com.netflix.games.performance.crashreporting.ConfigChangeListener;
import com.netflix.games.performance.crashreporting.CrashReporterConfig;
import com.netflix.games.player.access.PlayerAccessInfo;
import com.netflix.games.player.profiles.CurrentProfile;
import com.netflix.games.player.profiles.Profile;
import com.netflix.games.player.profiles.ProfileResult;
import com.netflix.games.progression.achievements.Achievement;
import com.netflix.games.progression.leaderboards.LeaderboardEntry;
import com.netflix.games.progression.leaderboards.LeaderboardInfo;
import com.netflix.games.progression.leaderboards.LeaderboardPage;
import com.netflix.games.progression.stats.AggregatedStat;
import com.netflix.games.progression.stats.SubmitStatRecordResult;
import com.netflix.games.social.PresenceInfoResult;
import com.netflix.games.storage.blobs.DeletePlayerBlobResult;
import com.netflix.games.storage.blobs.ReadPlayerBlobResult;
import com.netflix.games.storage.blobs.WritePlayerBlobResult;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * The calls that a Unity game makes on the SDK.
 */
public interface UnitySdkApi {
    void getProfiles(String[] profileIds, Callback<Map<String, ProfileResult>> callback);

    NetflixResult<CurrentProfile> getCurrentProfile();

    void getPresenceInfo(String[] profileIds, Callback<Map<String, PresenceInfoResult>> callback);

    void getFriends(Callback<List<Profile>> callback);

    void writeBlob(String name, String data, Callback<WritePlayerBlobResult> callback);

    void readBlob(String name, Callback<ReadPlayerBlobResult> callback);

    void deleteBlob(String name, Callback<DeletePlayerBlobResult> callback);

    void getBlobs(Callback<List<String>> callback);

    void resolveConflict(String name, int resolution, Callback<Unit> callback);

    void setPreferredLanguage(String preferredLanguage, Callback<String> callback);

    void resetPreferredLanguage(Callback<String> callback);

    void unlockAchievement(String achievementName, Callback<Achievement> callback);

    void showAchievementsPanel();

    void getAchievements(Callback<List<Achievement>> callback);

    void submitStat(String statName, int statValue);

    void submitStatNow(String statName, int statValue, Callback<SubmitStatRecordResult> callback);

    void getAggregatedStat(String statName, Callback<AggregatedStat> callback);

    void logToEventSink(String name, String data);

    void getTopEntries(String leaderboardName, int maxEntries, int leaderboardOption, Callback<LeaderboardPage> callback);

    void getEntriesAroundCurrentPlayer(String leaderboardName, int maxEntries, int leaderboardOption, Callback<LeaderboardPage> callback);

    void getCurrentPlayerEntry(String leaderboardName, int leaderboardOption, Callback<LeaderboardEntry> callback);

    void getLeaderboardInfo(String leaderboardName, int leaderboardOption, Callback<LeaderboardInfo> callback);

    void getMoreEntries(String leaderboardName, String cursor, int maxEntries, int direction, int leaderboardOption, Callback<LeaderboardPage> callback);

    void getPlayerAuthorizationCode(Callback<String> callback);

    boolean shouldEnablePlayerAttribution();

    void registerMessagingToken(String messagingToken);

    void notifyMessagingEvent(int event, String jsonData);

    void registerNetflixCallback(NetflixPluginCallback netflixPluginCallback);

    void forceNativeSdkCrash();

    void handleDeepLink(String deepLinkUrl, boolean processedByGame);

    void presentSocialActionSheet(String playerId);

    void showNetflixAccessButton(Activity activity);

    void hideNetflixAccessButton(Activity activity);

    void showNetflixAccessUIIfNecessary();

    void requestPlayerAccess(Callback<PlayerAccessInfo> callback);

    void sendCLEvent(String clTypeName, String eventDataJson);

    void registerCrashReporterConfigChangeListener(ConfigChangeListener listener);

    CrashReporterConfig getCrashReporterConfig();

    void doTestLogin(String email, String password);

    String getHttpLog();

    String getTestParams();
}
