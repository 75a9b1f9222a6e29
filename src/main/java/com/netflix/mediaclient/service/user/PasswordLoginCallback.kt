/*
 * Receives the final status of a password login attempt.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.Status

interface PasswordLoginCallback
{
    fun onPasswordLoginComplete(status: Status)
}
