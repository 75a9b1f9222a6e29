package app.social4

import app.model2.ReportPlayerData
import app.model2.SocialPlayer
import app.outcome.CompletedOutcome
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import playerdb.ActionSource

/**
 * Keeps the block confirmation sheet on the latest state of its player.
 */
class ObservePrimaryItem(private val viewModel: BaseSocialViewModel, private val player: SocialPlayer) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repo.observePlayer(player.id).collect { it?.let { viewModel.navigationState.value = CompletedOutcome(it) } }
    }
}

/**
 * Keeps the report sheet on the latest state of its player.
 */
class ObserveSecondaryItem(private val viewModel: BaseSocialViewModel, private val player: SocialPlayer) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repo.observePlayer(player.id).collect { it?.let { viewModel.retryState.value = CompletedOutcome(it) } }
    }
}

/**
 * Completes a confirmed report after a short wait, so its sheet shows the report as sent.
 */
class DelayedReportLambda(private val viewModel: BaseSocialViewModel, private val reportPlayerData: ReportPlayerData) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000L)
        viewModel.addEntry(reportPlayerData.playerId, ActionSource.REPORT, CompletedOutcome(Unit))
    }
}

/**
 * Orders players by name, ignoring case.
 */
object FriendNameComparator {
    val comparator: Comparator<SocialPlayer> = compareBy { it.name?.lowercase() }
}
