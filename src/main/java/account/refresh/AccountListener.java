package account.refresh;

/**
 * Follows a {@link UserWorkflow} that the account agent runs: told when it is done or failed.
 */
public interface AccountListener {
    void onWorkflowDone();

    void notifyWorkflowFailed();
}
