package agents;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.user.UserAgent;

public interface StatusListener {
    /**
     * Notifies listener of current processing status.
     */
    void onStatus(Status status);

    void onUserAgent(UserAgent userAgent);
}
