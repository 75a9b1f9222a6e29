/*
 * Callback pair for an access check: a failure status or a returned result.
 */
package app.controller;

import com.netflix.mediaclient.android.app.Status;

import checkaccess.CheckAccessResult;

public interface AccessCheckListener {
    void onCheckGameAccessError(Status statusCode);
    void onCheckGameAccessSuccess(CheckAccessResult result);
}
