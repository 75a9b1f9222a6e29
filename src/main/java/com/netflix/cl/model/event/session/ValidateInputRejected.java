/*
 * Ends the session opened by a ValidateInput action by recording it as rejected. The action is
 * passed to SessionEnded, and the error text is added under "error" to the JSON the superclass
 * builds.
 */
package com.netflix.cl.model.event.session;

import androidx.annotation.NonNull;

import com.netflix.cl.model.event.session.action.ValidateInput;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class ValidateInputRejected extends SessionEnded {
    private String error;

    public ValidateInputRejected(@NonNull ValidateInput validateInput, String error) {
        super(validateInput);
        addContextType("ValidateInputRejected");
        this.error = error;
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "error", error);
        return json;
    }
}
