/*
 * Turns an IdentityViewModel instance into a three-argument function, so it can be passed wherever
 * a Function3 of status, profile list and optional profile is expected. Calling it forwards all
 * three values unchanged to that view model's handleResponse.
 */
package com.netflix.mediaclient.ui.identity

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound function reference that forwards profile list results to [IdentityViewModel]. */
internal class FetchProfilesListReference(receiver: Any?) : FunctionReferenceImpl(3, receiver, IdentityViewModel::class.java, functionName, functionSignature, 0), Function3<Status?, List<UserProfile>, UserProfile?, Unit> {
    /**
     * The receiver stored by the superclass is cast on each call, so a receiver of any other type
     * fails here, not when the reference is built.
     */
    override fun invoke(p1: Status?, p2: List<UserProfile>, p3: UserProfile?) = (receiver as IdentityViewModel).handleResponse(p1, p2, p3)
    private companion object {
        lateinit var functionName: String
        lateinit var functionSignature: String
        lateinit var parameterName: String

        // Decodes the string constants; a true flag runs the decoding twice.
        fun initStrings(obfuscated: Boolean) {
            if (obfuscated) initStrings(false)
            functionName = IdentityFragment.decodeString("")
            functionSignature = IdentityFragment.decodeString("")
            parameterName = IdentityFragment.decodeString("")
        }
        // Runs on first use of the companion, which the constructor's superclass arguments
        // trigger, so functionName and functionSignature are assigned before they are read.
        init { initStrings(false) }
    }

}
