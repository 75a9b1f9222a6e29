package nrts

/**
 * How a topic subscription ended.
 */
sealed interface NrtsSubscriptionResult {
    val topicName: String
}

data class NrtsSubscribed(override val topicName: String) : NrtsSubscriptionResult

data class NrtsSubscribeFailed(override val topicName: String) : NrtsSubscriptionResult
