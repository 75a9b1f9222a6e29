/*
 * Holds the default language, tags and localized names that Gson fills from JSON, and formats them
 * as text. The static initializer sets the three label strings, which toString then places around
 * the default language and the tags before ToStringHelper appends the localized names.
 */
package com.netflix.mediaclient.service.webclient.model.leafs;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

import app.util.ToStringHelper;

public final class NrmLanguagesData
{
	static String prefixText;
	static String separatorText;
	static String suffixText;

	public NrmLanguagesData()
	{
	}

    public static void initStrings(boolean flag)
    {
        if(flag)
            initStrings(false);
        prefixText = UserProfileImpl.decode("");
        suffixText = UserProfileImpl.decode("");
        separatorText = UserProfileImpl.decode("");
    }

    @Override
    public final String toString()
    {
        // A null tags or localizedNames array prints as "null" because Arrays.toString accepts
        // null.
        return ToStringHelper.INSTANCE.appendAndClose((new StringBuilder(prefixText)).append(defaultLanguage).append(separatorText).append(Arrays.toString(tags)).append(suffixText), Arrays.toString(localizedNames), '}');
    }
    
	@SerializedName("default")
	public String defaultLanguage;
	@SerializedName("localizedNames")
	public String localizedNames[];
	@SerializedName("tags")
	public String tags[];

    static 
    {
        initStrings(false);
    }
}
