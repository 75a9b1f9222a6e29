/*
 * Builds the game SDK's feature APIs for one application context and holds each one. Construction
 * resolves the application context, the GameAppContext and the NetflixPlatform, then runs
 * SdkInitializer with them. Every API is a lazy property, so its factory runs only when value is
 * first read, as AccessLoginListener.onUserAgent does. Most factories cast the platform's agent
 * registry to AgentRegistry2 and fetch the agents they need, throwing IllegalArgumentException if
 * one is absent, so those APIs must not be read before their agents are registered. Most factories
 * put an inner service object inside an outer API object and pass it the shared loggers.
 */
package app.jallenor

import agents.AgentRegistry2
import agents.ClientAgent
import android.content.Context
import app.access.AccessClientImpl
import app.access.AccessServiceImpl
import app.alrenex.ZenvaDexBlobStore
import app.alrenex.ZenvaDexManager
import app.controller.GameSessionPlugin
import crashreporting.CrashReporterAdapter
import crashreporting.CrashReporterProvider
import crashreporting.CrashReportingService
import app.deeplink.DeepLinksClientImpl
import app.deeplink.NotificationsClientImpl
import app.language.PlatformSession
import app.language.ProfileServiceImpl
import app.language.ProfilesClient
import app.leaderboard.fetch.LeaderboardRepository
import app.platform.LoginStateObserver
import app.platform.NotificationManagerImpl
import app.platform.NotificationsServiceImpl
import app.platform.NotificationsStoreImpl
import app.result.TimeoutConstants
import app.session2.AppComponent
import app.session2.GameSyncManager
import app.social2.NetflixSocialReporter
import app.startup.AccessEventManager
import app.startup.AccessWorkflowFactory
import app.startup.SdkInitializer
import autohandle.PlatformWrapper
import leaderboardclient.LeaderboardsClientImpl
import com.netflix.cl.Logger
import com.netflix.games.messaging.deeplinks.DeepLinksApi
import com.netflix.games.messaging.notifications.NotificationsApi
import com.netflix.games.performance.crashreporting.CrashReportingApi
import com.netflix.games.performance.telemetry.TelemetryApi
import com.netflix.games.player.access.AccessApi
import com.netflix.games.player.profiles.ProfilesApi
import com.netflix.games.progression.achievements.AchievementsApi
import com.netflix.games.progression.leaderboards.LeaderboardsApi
import com.netflix.games.social.SocialApi
import com.netflix.games.social.SocialApiImpl
import com.netflix.games.social.SocialService
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.CapabilityAdapter
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.GameAppContext
import app.alrenex.client.ZenvaDexClientImpl as ZenvaDexClient2
import games.stats.StatsApiImpl
import games.stats.StatsManager
import kotlinx.coroutines.Dispatchers
import deeplinkservice.DeepLinksServiceImpl
import statslogging.StatsLogger
import telemetry.InGameEventHandler
import telemetry.SdkConfigHolder
import telemetry.TelemetryImpl

class ServiceContainer(
  context: Context,
) {
  /**
   * The application context outlives any Activity, so holding it here does not keep a screen alive
   * even if an Activity was passed in.
   */
  val appContext: Context = context.applicationContext

  val gameAppContext: GameAppContext = GameAppContext.getInstance(appContext)
  val logger: app.result.DefaultLogSink = app.result.DefaultLogSink()
  val clLogger: app.telemetry.CacheConfig = app.telemetry.CacheConfig()
  /**
   * Must be declared before the init block, because Kotlin runs property initializers and init
   * blocks in source order and the init block reads this value.
   */
  val netflixPlatform: NetflixPlatform = NetflixPlatformProvider.getOrCreateNetflixPlatform(gameAppContext)

  init {
    // The SdkInitializer instance is thrown away, so any setup it does happens in its constructor,
    // before any lazy API below can be read.
    SdkInitializer(gameAppContext, netflixPlatform)
  }

  val started = java.util.concurrent.atomic.AtomicBoolean(false)

  /**
   * lazy uses synchronized mode by default, so each factory runs at most once even with concurrent
   * readers; if a factory throws, the exception reaches the reader and the next read runs the
   * factory again.
   */
  val achievementsApi: Lazy<AchievementsApi> = lazy { createAchievementsApi() }
  val sessionApi: Lazy<ZenvaDexBlobStore> = lazy { createSessionApi() }
  val leaderboardsApi: Lazy<LeaderboardsApi> = lazy { createLeaderboardsApi() }
  val accessApi: Lazy<AccessApi> = lazy { createAccessApi() }
  val notificationsApi: Lazy<NotificationsApi> = lazy { createNotificationsApi() }
  val deepLinksApi: Lazy<DeepLinksApi> = lazy { createDeepLinksApi() }
  val profilesApi: Lazy<ProfilesApi> = lazy { createProfilesApi() }
  val crashReportingApi: Lazy<CrashReportingApi> = lazy { createCrashReportingApi() }
  val telemetryApi: Lazy<TelemetryApi> = lazy { createTelemetryApi() }
  val dataApi: Lazy<StatsApiImpl> = lazy { createDataApi() }
  val socialApi: Lazy<SocialApi> = lazy { createSocialApi() }

  private fun createAccessApi(): AccessApi {
    // Throws ClassCastException if the registry is not an AgentRegistry2; the null checks below
    // only cover agents that are missing.
    val agentRegistry = netflixPlatform.getAgentRegistry() as AgentRegistry2
    // The elvis throw works like requireNotNull, and every factory uses the same message, so the
    // stack trace is the only way to tell which agent was missing.
    val userAgent = agentRegistry.getAgent(UserAgent::class.java)
      ?: throw IllegalArgumentException("Required value was null.")

    val appComponent = agentRegistry.getAgent(AppComponent::class.java)
      ?: throw IllegalArgumentException("Required value was null.")
    // Depends on two casts: the AppComponent agent must be a GameSyncManager, and its
    // userAgentHolder value must be a CapabilityAdapter, or this throws ClassCastException.
    val postLoginNavigationManager = (appComponent as GameSyncManager).userAgentHolder.value as CapabilityAdapter

    val accessService = AccessServiceImpl(
      netflixPlatform,
      gameAppContext,
      userAgent,
      postLoginNavigationManager,
      clLogger,
      Dispatchers.Default,
      AccessWorkflowFactory(),
      AccessEventManager(gameAppContext, netflixPlatform)
    )

    // The access client runs work on Dispatchers.Default; "AccessClientImpl" is the tag passed to
    // it with the shared logger.
    return AccessClientImpl(accessService, logger, "AccessClientImpl", Dispatchers.Default)
  }

  private fun createAchievementsApi(): AchievementsApi {
    // Uses no agent lookup, so unlike most factories this can be built before UserAgent or
    // GameSessionPlugin is registered.
    val achievementService = app.achievements3.AchievementServiceImpl(
      appContext,
      netflixPlatform,
      logger,
      Dispatchers.Default,
      "nf_achievementServiceImpl",
      app.achievements.log.AchievementEventReporter()
    )
    return app.achievements3.AchievementApiImpl(achievementService, logger, Dispatchers.Default)
  }

  private fun createSessionApi(): ZenvaDexBlobStore {
    val agentRegistry = netflixPlatform.getAgentRegistry() as AgentRegistry2
    val gameSessionPlugin = agentRegistry.getAgent(GameSessionPlugin::class.java)
      ?: throw IllegalArgumentException("Required value was null.")

    // Three layers, from innermost out: the GameSessionPlugin-based client, the manager that adds
    // the platform and app context, and the blob store that is returned as the session API.
    return ZenvaDexBlobStore(
      ZenvaDexManager(
        ZenvaDexClient2(gameSessionPlugin),
        gameAppContext,
        netflixPlatform
      )
    )
  }

  private fun createCrashReportingApi(): CrashReportingApi {
    val agentRegistry = netflixPlatform.getAgentRegistry() as AgentRegistry2
    val gameSessionPlugin = agentRegistry.getAgent(GameSessionPlugin::class.java)
      ?: throw IllegalArgumentException("Required value was null.")

    return CrashReporterAdapter(
      CrashReportingService(
        gameSessionPlugin.appContext,
        CrashReporterProvider.getReporter(),
        clLogger
      )
    )
  }

  private fun createDeepLinksApi(): DeepLinksApi {
    // Logger here is the com.netflix.cl.Logger type reference, which is a different object from
    // this container's logger property passed next.
    val service = DeepLinksServiceImpl(
      Logger,
      logger,
      "DeepLinksServiceImpl"
    )
    return DeepLinksClientImpl(service, logger, "DeepLinksClientImpl", Dispatchers.Default)
  }

  private fun createLeaderboardsApi(): LeaderboardsApi {
    val agentRegistry = netflixPlatform.getAgentRegistry() as AgentRegistry2
    val gameSessionPlugin = agentRegistry.getAgent(GameSessionPlugin::class.java)
      ?: throw IllegalArgumentException("Required value was null.")

    // The leaderboard session wraps the same GameSessionPlugin that backs the session, data and
    // telemetry APIs.
    val leaderboards = LeaderboardRepository(
      leaderboardsession.LeaderboardGameSession(gameSessionPlugin),
      netflixPlatform
    )

    return LeaderboardsClientImpl(leaderboards, logger, "LeaderboardsClientImpl", Dispatchers.Default)
  }

  private fun createNotificationsApi(): NotificationsApi {
    // Creates no agent lookup of its own; the registry is passed to the service uncast, so this
    // factory cannot fail on a missing agent.
    val store = NotificationsStoreImpl(appContext, logger, "NotificationsStoreImpl")
    val service = NotificationsServiceImpl(
      appContext,
      netflixPlatform.getAgentRegistry(),
      Logger,
      logger,
      "NotificationsServiceImpl",
      TimeoutConstants.timeout
    )
    val notificationManager = NotificationManagerImpl(appContext, logger, "NotificationManagerImpl")
    // Gets the platform so the client can follow login state.
    val loginStateObserver = LoginStateObserver(netflixPlatform)

    return NotificationsClientImpl(
      store,
      service,
      notificationManager,
      loginStateObserver,
      logger,
      "NotificationsClientImpl",
      Dispatchers.Default
    )
  }

  private fun createProfilesApi(): ProfilesApi {
    val agentRegistry = netflixPlatform.getAgentRegistry() as AgentRegistry2
    // All three agents are checked before anything is built, so a missing one throws without
    // creating a partial profiles client.
    val userAgent = agentRegistry.getAgent(UserAgent::class.java)
      ?: throw IllegalArgumentException("Required value was null.")
    val gameSessionPlugin = agentRegistry.getAgent(GameSessionPlugin::class.java)
      ?: throw IllegalArgumentException("Required value was null.")
    val appComponent = agentRegistry.getAgent(AppComponent::class.java)
      ?: throw IllegalArgumentException("Required value was null.")

    val session = PlatformSession(
      netflixPlatform,
      userAgent,
      gameSessionPlugin,
      appComponent,
      clLogger,
      logger,
      "ProfileStoreImpl"
    )
    // Shares userAgent and gameSessionPlugin with the session above but wraps clLogger in a
    // PlatformWrapper, while the session gets clLogger directly.
    val service = ProfileServiceImpl(
      netflixPlatform,
      userAgent,
      gameSessionPlugin,
      PlatformWrapper(clLogger),
      logger,
      "ProfileServiceImpl"
    )

    return ProfilesClient(session, service, logger, "ProfilesClientImpl", Dispatchers.Default)
  }

  private fun createSocialApi(): SocialApi {
    val agentRegistry = netflixPlatform.getAgentRegistry() as AgentRegistry2
    val userAgent = agentRegistry.getAgent(UserAgent::class.java)
      ?: throw IllegalArgumentException("Required value was null.")
    // ClientAgent is needed only for its appStore, which the social service receives as its UI
    // agent.
    val clientAgent = agentRegistry.getAgent(ClientAgent::class.java)
      ?: throw IllegalArgumentException("Required value was null.")

    val uiAgent = clientAgent.appStore
    // The same context goes to both the service and its reporter.
    val serviceContext = gameAppContext.applicationContext
    val service = SocialService(
      serviceContext,
      userAgent,
      uiAgent,
      logger,
      "nf_socialServiceImpl",
      NetflixSocialReporter(serviceContext)
    )

    return SocialApiImpl(service, logger, "nf_socialApiImpl", Dispatchers.Default)
  }

  private fun createDataApi(): StatsApiImpl {
    val agentRegistry = netflixPlatform.getAgentRegistry() as AgentRegistry2
    val gameSessionPlugin = agentRegistry.getAgent(GameSessionPlugin::class.java)
      ?: throw IllegalArgumentException("Required value was null.")

    // Uses this container's application context, unlike the crash reporter, which takes its
    // context from the plugin.
    val baseContext = appContext
    return StatsApiImpl(
      StatsManager(
        StatsLogger(gameSessionPlugin),
        baseContext,
        netflixPlatform
      )
    )
  }

  private fun createTelemetryApi(): TelemetryApi {
    val agentRegistry = netflixPlatform.getAgentRegistry() as AgentRegistry2
    val gameSessionPlugin = agentRegistry.getAgent(GameSessionPlugin::class.java)
      ?: throw IllegalArgumentException("Required value was null.")
    val appComponent = agentRegistry.getAgent(AppComponent::class.java)
      ?: throw IllegalArgumentException("Required value was null.")

    // The telemetry handler gets both loggers plus the plugin and GameAppContext; AppComponent is
    // used only for SDK config.
    val handler = InGameEventHandler(logger, clLogger, gameSessionPlugin, gameAppContext)
    val configHolder = SdkConfigHolder(appComponent)
    return TelemetryImpl(handler, configHolder)
  }
}
