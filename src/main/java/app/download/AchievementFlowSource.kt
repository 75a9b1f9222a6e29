package app.download

import kotlinx.coroutines.flow.SharedFlow
import nrts.ConnectionStatus
import nrts.NrtsSubscriptionResult

/** The channel's flows: how each subscription ended, and whether the channel is connected. */
interface AchievementFlowSource {
    val requestFlowView: SharedFlow<NrtsSubscriptionResult>
    val completionFlowView: SharedFlow<ConnectionStatus>
}
