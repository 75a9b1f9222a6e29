/*
 * Ends any session with a failure that carries an error string, written under "error" on top of
 * the SessionEnded JSON.
 */
package com.netflix.cl.model.event.session.action;

import androidx.annotation.NonNull;

import com.netflix.cl.model.event.session.Session;
import com.netflix.cl.model.event.session.SessionEnded;

import org.json.JSONObject;

public class ActionFailed extends SessionEnded {
    private String error;

    public ActionFailed(@NonNull Session session, String error) {
        super(session);
        addContextType("ActionFailed");
        this.error = error;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        // This call has no qualifier, so it resolves to a helper inherited through SessionEnded
        // rather than to ExtCLUtils.
        addStringToJson(json, "error", error);
        return json;
    }
}
