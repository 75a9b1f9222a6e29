package agents

import platform.activity.ActivityTracker

/**
 * What every agent can reach of the registry that holds it.
 */
interface AgentHolder {
    val primaryTracker: ActivityTracker
    val secondaryTracker: ActivityTracker
    val tertiaryTracker: ActivityTracker
}
