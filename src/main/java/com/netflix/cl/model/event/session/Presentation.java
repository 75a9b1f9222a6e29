/*
 * Models a presentation as a session-tracked event for one app view. The constructor tags the
 * context type, and toJSONObject adds the view under "view" to the superclass JSON.
 */
package com.netflix.cl.model.event.session;

import androidx.annotation.NonNull;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class Presentation extends SessionTracked {
    private AppView view;

    public Presentation(@NonNull AppView view, TrackingInfo trackingInfo) {
        super(trackingInfo);
        addContextType("Presentation");
        this.view = view;
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "view", this.view);
        return json;
    }
}
