/*
 * Describes an input-validation action for a view, recording the kind of input checked, the parent
 * view and the triggering command. An instance of it is what ValidateInputRejected ends.
 * Serialization adds these four fields to the ActionTracked JSON.
 */
package com.netflix.cl.model.event.session.action;

import androidx.annotation.NonNull;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.InputKind;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class ValidateInput extends ActionTracked {
    private AppView view;
    private InputKind inputKind;
    private AppView parentView;
    private CommandValue command;

    public ValidateInput(AppView view, @NonNull InputKind inputKind, AppView parentView, CommandValue command, TrackingInfo trackingInfo) {
        super(trackingInfo);
        addContextType("ValidateInput");
        this.view = view;
        this.inputKind = inputKind;
        this.parentView = parentView;
        this.command = command;
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "view", this.view);
        ExtCLUtils.addObjectToJson(json, "inputKind", this.inputKind);
        ExtCLUtils.addObjectToJson(json, "parentView", this.parentView);
        ExtCLUtils.addObjectToJson(json, "command", this.command);
        return json;
    }
}
