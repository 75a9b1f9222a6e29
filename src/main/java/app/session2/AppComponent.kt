package app.session2

import com.netflix.mediaclient.service.Agent

/** The agent that holds the game's settings and sync state ([GameSyncManager]); the registry finds it by this type. */
interface AppComponent : Agent
