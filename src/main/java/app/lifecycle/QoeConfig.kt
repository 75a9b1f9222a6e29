package app.lifecycle

/**
 * The sampling percentages of the QoE features, in the order that the SDK's QoE settings give them
 * (battery, cpu, fps, memory, navigation levels, network).
 */
data class QoeConfig(
    val flowAPercentage: Int,
    val flowBPercentage: Int,
    val flowCPercentage: Int,
    val flowDPercentage: Int,
    val lifecycleSamplingPercentage: Int,
    val sessionSamplingPercentage: Int,
)
