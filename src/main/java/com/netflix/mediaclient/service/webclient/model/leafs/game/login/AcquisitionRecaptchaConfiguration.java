/*
 * Carries a site key and timeout that Gson fills from JSON, and formats them with two labels. The
 * static initializer sets the labels through xorDecode, which builds its key table on the first
 * call.
 */
package com.netflix.mediaclient.service.webclient.model.leafs.game.login;

import com.google.gson.annotations.SerializedName;

import app.util.ToStringHelper;

public class AcquisitionRecaptchaConfiguration
{
	static String prefixText;
	public static char xorKeyTable[];
	static String suffixText;

	public AcquisitionRecaptchaConfiguration()
	{
	}

    // Builds the key table on first use, then XORs each character with it
    public static String xorDecode(String s)
    {
        if(xorKeyTable == null)
        {
            xorKeyTable = new char[0x7fff];
            int i = 3;
            for(int k = 0; k < 0x7fff; k++)
            {
                // The running value starts at 3, never goes negative, and is reduced modulo 63, so
                // every table entry lies between 0 and 62.
                i = (i + (i ^ k) + 109) % 63;
                xorKeyTable[k] = (char)i;
            }

        }
        // Input must be at most 0x7fff characters long, because each character position also
        // indexes the table. The output array starts zero-filled, so += just stores the XOR
        // result.
        char ac[] = new char[s.length()];
        char ac1[] = s.toCharArray();
        for(int l = 0; l < s.length(); l++)
            ac[l] += ac1[l] ^ xorKeyTable[l];

        return new String(ac);
    }

    public static void initStrings(boolean flag)
    {
        if(flag)
            initStrings(false);
        prefixText = xorDecode("");
        suffixText = xorDecode("");
    }

    @Override
    public final String toString()
    {
        return ToStringHelper.INSTANCE.appendAndClose((new StringBuilder(prefixText)).append(siteKey).append(suffixText), timeoutMs, '}');
    }

    @SerializedName("siteKey")
    public String siteKey;
    @SerializedName("timeoutMs")
    public int timeoutMs;

    static 
    {
        initStrings(false);
    }
}
