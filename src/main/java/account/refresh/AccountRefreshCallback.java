/*
 * Bridges a finished account-data refresh back to the workflow that created this callback: when
 * the refresh reports done, it logs and hands completion to that workflow's listener. The listener
 * must be an AccountAgent, or the cast throws ClassCastException.
 */
package account.refresh;

import androidx.annotation.NonNull;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.user.AccountAgent;
import com.netflix.mediaclient.service.user.RefreshAccountWorkflow;
import com.unity3d.player.UnityPlayerActivity;

import accountdata.AccountRefreshData;

/**
 * Logs the end of an account refresh and notifies the listener of the owning workflow.
 */
class AccountRefreshCallback implements RefreshAccountWorkflow.RefreshAccountCallback {
    final UserWorkflow workflow;

    public AccountRefreshCallback(UserWorkflow workflow) {
        this.workflow = workflow;
    }

    @Override
    public void onAccountDataRefreshDone(AccountRefreshData accountRefreshData, @NonNull Status status) {
        UserWorkflow userWorkflow = workflow;
        Log.debug(tag, message);
        // Neither the refreshed data nor the status is passed on; the listener only learns that
        // the workflow has finished.
        AccountAgent uAgent = (AccountAgent) userWorkflow.listener;
        uAgent.onWorkflowDone();
    }

    static String message;
    static String tag;


    static { initStrings(false); }

    /**
     * Fills the log texts through the decoder; a true argument runs the same fill once in a nested
     * call and then again.
     */
    public static void initStrings(boolean initialized) {
        if (initialized) initStrings(false);
        message = StringDecoder.decrypt(UnityPlayerActivity.adjustValue(""));
        tag = StringDecoder.decrypt(UnityPlayerActivity.adjustValue(""));
    }
}
