/*
 * Exposes the SDK to a Unity plugin as a UnitySdkApi whose methods all forward their arguments
 * unchanged to one NfUnitySdkInternal instance. init must run first, because it stores the context
 * and builds that instance. Until then any forwarding method fails with
 * UninitializedPropertyAccessException, thrown either by the lateinit sdkImpl or by
 * ensureApplicationContext. Asynchronous operations hand the caller's Callback straight through,
 * so results arrive however the internal layer delivers them, while a few calls return values
 * directly. Some methods log their name under the nf_unitysdk tag before forwarding. The Netflix
 * access, player access and event methods also check the stored context first.
 */
package com.netflix.unity.api

import android.app.Activity
import android.content.Context

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.performance.crashreporting.ConfigChangeListener
import com.netflix.games.performance.crashreporting.CrashReporterConfig
import com.netflix.games.player.access.PlayerAccessInfo
import com.netflix.games.player.profiles.CurrentProfile
import com.netflix.games.player.profiles.Profile
import com.netflix.games.player.profiles.ProfileResult
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.leaderboards.LeaderboardEntry
import com.netflix.games.progression.leaderboards.LeaderboardInfo
import com.netflix.games.progression.leaderboards.LeaderboardPage
import com.netflix.games.progression.stats.AggregatedStat
import com.netflix.games.progression.stats.SubmitStatRecordResult
import com.netflix.games.social.PresenceInfoResult
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.unity.impl.Log
import com.netflix.unity.impl.NfUnitySdkInternal

/**
 * Native Android Wrapper for Unity
 */
class NfUnitySdk : UnitySdkApi {

    companion object {
        /**
         * Log tag used by every log line in this class.
         */
        private const val TAG = "nf_unitysdk"
    }

    /** Internal impl of the public API. See [NfUnitySdkInternal] */
    private lateinit var sdkImpl: NfUnitySdkInternal

    /**
     * Set only by init and never cleared; ensureApplicationContext tests it against null to tell
     * whether init has run.
     */
    private var applicationContext: Context? = null

    /**
     * Throws the same exception type that reading an unset lateinit property would, so callers see
     * one kind of failure whether this guard or the sdkImpl access trips first.
     */
    private fun ensureApplicationContext() {
        if (applicationContext == null) {
            throw UninitializedPropertyAccessException("lateinit property applicationContext has not been initialized")
        }
    }

    /**
     * Initializes the SDK.
     * @param applicationContext context with which to initialize the SDK
     */
    @Throws(InterruptedException::class)
    fun init(applicationContext: Context) {
        Log.i(TAG, "init start")
        // The context is stored before the internal instance is built. If that constructor throws
        // (InterruptedException is declared), applicationContext is already non-null while sdkImpl
        // stays unset, so the guarded methods pass their check but still fail on sdkImpl. Calling
        // init again replaces both fields.
        this.applicationContext = applicationContext
        sdkImpl = NfUnitySdkInternal(applicationContext)
        Log.i(TAG, "init done")
    }

    /**
     * Arguments go through unchanged; what the callback receives for an empty profileIds array is
     * decided by NfUnitySdkInternal, not here.
     */
    override fun getProfiles(
            profileIds: Array<String>,
            callback: Callback<MutableMap<String, ProfileResult>>
    ) {
        sdkImpl.getProfiles(profileIds, callback)
    }

    /**
     * One of the synchronous calls: the NetflixResult is returned directly to the caller rather
     * than through a Callback.
     */
    override fun getCurrentProfile(): NetflixResult<CurrentProfile> = sdkImpl.getCurrentProfile()

    override fun getPresenceInfo(
        profileIds: Array<String>,
        callback: Callback<MutableMap<String, PresenceInfoResult>>
    ) {
        sdkImpl.getPresenceInfo(profileIds, callback)
    }

    override fun getFriends(
            callback: Callback<MutableList<Profile>>
    ) {
        sdkImpl.getFriends(callback)
    }

    override fun writeBlob(
            name: String,
            data: String,
            callback: Callback<WritePlayerBlobResult>
    ) {
        sdkImpl.writeBlob(name, data, callback)
    }

    override fun readBlob(
            name: String,
            callback: Callback<ReadPlayerBlobResult>
    ) {
        sdkImpl.readBlob(name, callback)
    }

    override fun deleteBlob(
            name: String,
            callback: Callback<DeletePlayerBlobResult>
    ) {
        sdkImpl.deleteBlob(name, callback)
    }

    override fun getBlobs(callback: Callback<MutableList<String>>) {
        sdkImpl.getBlobs(callback)
    }

    /**
     * resolution is a raw Int code passed through untranslated, and this layer does no range check
     * on it.
     */
    override fun resolveConflict(
            name: String,
            resolution: Int,
            callback: Callback<Unit>
    ) {
        sdkImpl.resolveConflict(name, resolution, callback)
    }

    override fun setPreferredLanguage(
            preferredLanguage: String,
            callback: Callback<String>
    ) {
        sdkImpl.setPreferredLanguage(preferredLanguage, callback)
    }

    override fun resetPreferredLanguage(
            callback: Callback<String>
    ) {
        sdkImpl.resetPreferredLanguage(callback)
    }

    override fun unlockAchievement(achievementName: String, callback: Callback<Achievement>) {
        sdkImpl.unlockAchievement(achievementName, callback)
    }

    override fun showAchievementsPanel() {
        sdkImpl.showAchievementsPanel()
    }

    /**
     * Takes no callback, unlike submitStatNow below, so the caller gets no result for this
     * submission from this method.
     */
    override fun submitStat(
            statName: String,
            statValue: Int) {
        sdkImpl.submitStat(statName, statValue)
    }

    override fun submitStatNow(
            statName: String,
            statValue: Int,
            callback: Callback<SubmitStatRecordResult>
    ) {
        sdkImpl.submitStatNow(statName, statValue, callback)
    }

    override fun getAggregatedStat(
            statName: String,
            callback: Callback<AggregatedStat>
    ) {
        sdkImpl.getAggregatedStat(statName, callback)
    }

    /**
     * data may be null and is forwarded as null; it is the only nullable parameter in this class.
     */
    override fun logToEventSink(
            name: String,
            data: String?
    ) {
        sdkImpl.logToEventSink(name, data)
    }

    /**
     * maxEntries and leaderboardOption are raw Ints forwarded without range checks, as in the
     * other leaderboard calls.
     */
    override fun getTopEntries(
            leaderboardName: String,
            maxEntries: Int,
            leaderboardOption: Int,
            callback: Callback<LeaderboardPage>
    ) {
        sdkImpl.getTopEntries(leaderboardName, maxEntries, leaderboardOption, callback)
    }

    override fun getEntriesAroundCurrentPlayer(
            leaderboardName: String,
            maxEntries: Int,
            leaderboardOption: Int,
            callback: Callback<LeaderboardPage>
    ) {
        sdkImpl.getEntriesAroundCurrentPlayer(leaderboardName, maxEntries, leaderboardOption, callback)
    }

    override fun getCurrentPlayerEntry(
            leaderboardName: String,
            leaderboardOption: Int,
            callback: Callback<LeaderboardEntry>
    ) {
        sdkImpl.getCurrentPlayerEntry(leaderboardName, leaderboardOption, callback)
    }

    override fun getLeaderboardInfo(
            leaderboardName: String,
            leaderboardOption: Int,
            callback: Callback<LeaderboardInfo>
    ) {
        sdkImpl.getLeaderboardInfo(leaderboardName, leaderboardOption, callback)
    }

    /**
     * cursor, direction and maxEntries are forwarded untouched, with no validation in this layer.
     */
    override fun getMoreEntries(
            leaderboardName: String,
            cursor: String,
            maxEntries: Int,
            direction: Int,
            leaderboardOption: Int,
            callback: Callback<LeaderboardPage>
    ) {
        sdkImpl.getMoreEntries(leaderboardName, cursor, maxEntries, direction, leaderboardOption, callback)
    }

    override fun getAchievements(callback: Callback<MutableList<Achievement>>) {
        sdkImpl.getAchievements(callback)
    }

    override fun getPlayerAuthorizationCode(callback: Callback<String>) {
        // Logs only the method name, not the code later delivered through the callback.
        Log.i(TAG, "getPlayerAuthorizationCode")
        sdkImpl.getPlayerAuthorizationCode(callback)
    }

    override fun shouldEnablePlayerAttribution(): Boolean {
        Log.i(TAG, "shouldEnablePlayerAttribution")
        return sdkImpl.shouldEnablePlayerAttribution()
    }

    /**
     * Registers the token used for messaging events
     */
    override fun registerMessagingToken(messagingToken: String) {
        // Only the method name is logged; the token itself is not written to the log.
        Log.i(TAG, "registerMessagingToken")
        sdkImpl.registerMessagingToken(messagingToken)
    }

    override fun notifyMessagingEvent(
            event: Int,
            jsonData: String
    ) {
        // The event code is logged, jsonData is not.
        Log.i(TAG, "notifyMessagingEvent $event")
        sdkImpl.notifyMessagingEvent(event, jsonData)
    }

    override fun registerNetflixCallback(netflixPluginCallback: NetflixPluginCallback) {
        // Logs the callback object's toString before handing it to the internal layer.
        Log.i(TAG, "registerNetflixCallback $netflixPluginCallback")
        sdkImpl.registerNetflixCallback(netflixPluginCallback)
    }

    override fun forceNativeSdkCrash() {
        sdkImpl.forceNativeSdkCrash()
    }

    /**
     * Not part of UnitySdkApi (no override), so it is reachable only through this concrete class,
     * as is getNfgSdkVersion.
     */
    fun getNfgSymbolicationId(): String = sdkImpl.getNfgSymbolicationId()

    fun getNfgSdkVersion(): String = sdkImpl.getNfgSdkVersion()

    override fun handleDeepLink(
            deepLinkUrl: String,
            processedByGame: Boolean
    ) {
        // Logged under the name notifyDeeplinkReceived rather than handleDeepLink, and includes
        // the full URL and the processedByGame flag.
        Log.i(TAG, "notifyDeeplinkReceived $deepLinkUrl $processedByGame")
        sdkImpl.handleDeepLink(deepLinkUrl, processedByGame)
    }

    override fun presentSocialActionSheet(playerId: String) {
        sdkImpl.presentSocialActionSheet(playerId)
    }

    override fun showNetflixAccessButton(activity: Activity) {
        Log.i(TAG, "showNetflixAccessButton")
        // The guard runs after the log line, so a call made before init still leaves its name in
        // the log before throwing.
        ensureApplicationContext()
        sdkImpl.showNetflixAccessButton(activity)
    }

    override fun hideNetflixAccessButton(activity: Activity) {
        Log.i(TAG, "hideNetflixAccessButton")
        ensureApplicationContext()
        sdkImpl.hideNetflixAccessButton(activity)
    }

    override fun showNetflixAccessUIIfNecessary() {
        Log.i(TAG, "showNetflixAccessUIIfNecessary")
        ensureApplicationContext()
        sdkImpl.showNetflixAccessUIIfNecessary()
    }

    override fun requestPlayerAccess(callback: Callback<PlayerAccessInfo>) {
        Log.i(TAG, "requestPlayerAccess")
        ensureApplicationContext()
        sdkImpl.requestPlayerAccess(callback)
    }

    override fun sendCLEvent(clTypeName: String, eventDataJson: String) {
        Log.i(TAG, "sendCLEvent")
        ensureApplicationContext()
        sdkImpl.sendCLEvent(clTypeName, eventDataJson)
    }

    override fun registerCrashReporterConfigChangeListener(listener: ConfigChangeListener) {
        // No context check here, unlike the access methods above, so a call made before init fails
        // on the sdkImpl access instead.
        sdkImpl.registerCrashReporterConfigChangeListener(listener)
    }

    override fun getCrashReporterConfig(): CrashReporterConfig {
        return sdkImpl.getCrashReporterConfig()
    }

    override fun doTestLogin(
            email: String,
            password: String
    ) {
        // Credentials are forwarded as plain strings and are not logged.
        sdkImpl.doTestLogin(email, password)
    }

    override fun getHttpLog(): String {
        return sdkImpl.getHttpLog()
    }

    override fun getTestParams(): String = sdkImpl.getTestParams()
}
