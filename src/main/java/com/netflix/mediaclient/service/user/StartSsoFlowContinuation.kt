package com.netflix.mediaclient.service.user

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [AccountAgent.startSsoFlow]: stores the result, marks the call as resumed
 * and re-enters it.
 */
internal class StartSsoFlowContinuation(
    private val agent: AccountAgent,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {

    @JvmField
    var `L$0`: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return agent.startSsoFlow(this)
    }

}
