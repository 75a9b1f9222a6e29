/*
 * Describes a test-run action tagged with context type "pft.RunTest". It holds a run type, run id
 * and scenario name, plus a view, parent view, command and source code reference that may be null.
 * toJSONObject adds all seven values to the ActionTracked JSON, passing the two strings through
 * addStringToJson and the rest through addObjectToJson. Like NavigationLevel, it also has a static
 * XOR string decoder, with its own key table built from a different constant.
 */
package com.netflix.cl.model.event.session.action.pft;

import androidx.annotation.NonNull;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.Exclusive;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.session.action.ActionTracked;
import com.netflix.cl.model.pft.RunType;
import com.netflix.cl.model.pft.SourceCodeReference;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class RunTest extends ActionTracked implements Exclusive {
    private AppView parentView;
    private RunType runType;
    private SourceCodeReference sourceCodeReference;
    private CommandValue command;
    private AppView view;
    private String runId;
    private String scenarioName;

    public RunTest(AppView parentView, @NonNull RunType runType, SourceCodeReference sourceCodeReference, CommandValue command, AppView view, @NonNull String runId, @NonNull String scenarioName, TrackingInfo trackingInfo) {
        super(trackingInfo);
        addContextType("pft.RunTest");
        this.parentView = parentView;
        this.runType = runType;
        this.sourceCodeReference = sourceCodeReference;
        this.command = command;
        this.view = view;
        this.runId = runId;
        this.scenarioName = scenarioName;
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "parentView", this.parentView);
        ExtCLUtils.addObjectToJson(json, "runType", this.runType);
        ExtCLUtils.addObjectToJson(json, "sourceCodeReference", this.sourceCodeReference);
        ExtCLUtils.addObjectToJson(json, "command", this.command);
        ExtCLUtils.addObjectToJson(json, "view", this.view);
        ExtCLUtils.addStringToJson(json, "runId", this.runId);
        ExtCLUtils.addStringToJson(json, "scenarioName", this.scenarioName);
        return json;
    }

    public static char[] keyTable;

    // XORs each character with a lazily built key table
    public static String decodeString(String stringToDecode) {
        // The 0x7FFF-entry table is built once, on the first call, and is a separate field from
        // NavigationLevel.keyTable. Its values lie in 0..62 because of the mod 63, so XOR touches
        // only the low six bits and decoding twice restores the input. Strings longer than 0x7FFF
        // characters throw ArrayIndexOutOfBoundsException.
        if (keyTable == null) {
            keyTable = new char[0x7FFF];
            char secret = 3;
            for (int i = 0; i < 0x7FFF; i++) {
                secret = (char) ((secret + (secret ^ i) + 21) % 63);
                keyTable[i] = secret;
            }
        }

        char[] decodedString = new char[stringToDecode.length()];
        char[] charsToDecode = stringToDecode.toCharArray();
        for (int i = 0; i < stringToDecode.length(); i++) {
            decodedString[i] += (char) (charsToDecode[i] ^ keyTable[i]);
        }
        return new String(decodedString);
    }
}
