/*
 * Wraps another AccessCheckListener. Each callback is logged under the nf_gameSession tag and then
 * passed on to the delegate when one is set. On success the result is handed to the GameSession
 * first, so session handling runs even with a null delegate and finishes before the delegate sees
 * the result.
 */
package app.controller;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.Status;

import checkaccess.CheckAccessResult;

/**
 * Sort of a Decorator.
 */
class ForwardingAccessCheckListener implements AccessCheckListener {

    AccessCheckListener delegate;

    GameSession session;

    public ForwardingAccessCheckListener(AccessCheckListener delegate,GameSession session) {
        this.delegate = delegate;
        this.session = session;
    }

    @Override
    public void onCheckGameAccessError(Status statusCode) {
        Log.d("nf_gameSession","onCheckGameAccessError statusCode=" + statusCode);
        if (delegate != null){
           delegate.onCheckGameAccessError(statusCode);
        }
    }

    @Override
    public void onCheckGameAccessSuccess(CheckAccessResult data) {
        Log.d("nf_gameSession", "onCheckGameAccessSuccess " +  data);
        session.handleAccessCheckResult(data);
        if (delegate != null){
            delegate.onCheckGameAccessSuccess(data);
        }
    }
}
