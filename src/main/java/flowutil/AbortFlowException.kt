package flowutil

import com.unity3d.player.UnityPlayerActivity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Exception thrown when a [FlowCollector] collect scope wants to stop collection. This happens when
 * the function of a [FlowTransform.TransformCollector] returns false.
 */
internal class AbortFlowException(private val owner: FlowCollector<*>) :
    CancellationException(UnityPlayerActivity.adjustValue("281C02164E160616520F1202131A04034952001F4D0C011302451702150004001514451C0B1509040A")) {
    /**
     * Helper method to ensure that the ownership of the cancellation exception is correct.
     * A wrapping scope that receives an [AbortFlowException] must check that it is the owner of that
     * exception before deciding that it can be swallowed, otherwise it should propagate the
     * exception as normal.
     */
    fun checkOwner(owner: FlowCollector<*>) {
        // Identity, not equality: an abort raised by any other collector is rethrown so that the
        // layer owning it can stop its own collection.
        if (this.owner !== owner) {
            throw this
        }
    }

}
