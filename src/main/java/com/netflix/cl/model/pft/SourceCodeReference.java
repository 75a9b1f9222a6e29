package com.netflix.cl.model.pft;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds a source location to the JSON written by Data. All three values are required to be
 * non-null.
 */
public class SourceCodeReference extends Data {

    private String branchName; //branch name where the source code is
    private String commitHash; //the commit hash of the source
    private String repositoryUrl; //the repository url of the source

    public SourceCodeReference(@NonNull String branchName, @NonNull String commitHash, @NonNull String repositoryUrl) {
        this.branchName = branchName;
        this.commitHash = commitHash;
        this.repositoryUrl = repositoryUrl;
    }

    /**
     *
     * @return the JSONObject version of this
     * @throws JSONException
     */
    @Override
    @NonNull
    public JSONObject toJSONObject() throws JSONException {
        // Builds on the parent's JSON, so these three keys go into the same object as the fields
        // from Data.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "branchName", branchName);
        ExtCLUtils.addStringToJson(json, "commitHash", commitHash);
        ExtCLUtils.addStringToJson(json, "repositoryUrl", repositoryUrl);
        return json;
    }

    /*
        Decodes a string by XOR-ing each char with a lazily generated key table
     */
    public static char[] keyTable;
    /**
     * Each key value is in 0..62 because of the modulo by 63. XOR undoes itself, so running this
     * twice returns the input. Input longer than 32767 chars goes past the table and throws.
     */
    public static String decryptString(String str) {
        if (keyTable == null) {
            keyTable = new char[32767];
            int asd = 3;
            for (int i = 0; i < 32767; i++) {
                asd = (asd + (asd ^ i) + 61) % 63;
                keyTable[i] = (char) asd;
            }
        }
        char[] key = keyTable;

        char[] result = new char[str.length()];
        char[] stringArray = str.toCharArray();

        for (int i = 0; i < str.length(); i++) {
            result[i] += (char)(stringArray[i] ^ key[i]);
        }

        return new String(result);
    }
}
