/*
 * Base for action handlers that pair an MslErrorDetails with an MslClientBase session. The
 * constructor rejects an error whose action id differs from the subclass's getActionId() and keeps
 * the session for execute().
 */
package app.action;

import com.unity3d.player.UnityPlayerActivity;

import app.msl.MslClientBase;

import app.request.MslErrorDetails;

public abstract class ActionBase implements ActionHandler {
    static String messagePrefix;
    static String messageSeparator;
    public final MslClientBase session;

    static {
        initStrings(false);
    }

    public ActionBase(MslErrorDetails error, MslClientBase session) {
        // getActionId() runs here before any subclass field is set, so it must return a constant,
        // as the subclasses in these files do.
        if (error.getActionId() != getActionId()) {
            throw new IllegalArgumentException(new StringBuilder(messagePrefix).append(getActionId()).append(messageSeparator).append(error.getActionId()).toString());
        }
        error.getType().name();
        error.getType().getCode();
        this.session = session;
    }

    public abstract int getActionId();

    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        messageSeparator = LogoutAction.decode(UnityPlayerActivity.adjustValue(""));
        messagePrefix = LogoutAction.decode(UnityPlayerActivity.adjustValue(""));
    }
}
