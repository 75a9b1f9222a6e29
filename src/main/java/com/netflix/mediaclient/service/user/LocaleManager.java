/*
 * Chooses and persists the locale the app's UI uses by matching requested locale tags against a
 * fixed list of supported locales, and asks the Play split-install service to fetch resources for
 * matched languages. The static currentLocale and storedLocale are shared by every instance.
 * applyLocale writes currentLocale and the preference under LOCALE_PREF_KEY, and getAppLocale
 * reads current, then stored, then preference, then device locale, before a stored
 * language-and-country override may replace the result. findMatchingLocale is the shared lookup
 * used by applyLocale and downloadAppLanguageResources, and it scans availableLocales, which
 * createAvailableLocales rebuilds whenever updateExcludedLocales changes the excluded language
 * tags. The static initializer must run initStrings before any list is built, since list entries
 * and log text come from those static strings.
 */
package com.netflix.mediaclient.service.user;

import android.content.Context;

import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.netflix.cl.Logger;
import com.netflix.cl.model.context.DeviceLocale;
import com.netflix.cl.model.context.UiLocale;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.LocalePreferences;
import com.netflix.mediaclient.util.StringUtils;
import com.netflix.mediaclient.util.l10n.UserLocale;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Manages the app's locale selection and persists it.
 */
public final class LocaleManager {
    /**
     * Log tag and preference keys. Like every static String declared below, they are assigned only
     * by initStrings, which the static initializer runs before any instance exists.
     */
    static String TAG;
    static String LOCALE_PREF_KEY;
    static String overrideLanguageKey;
    static String overrideCountryKey;

    /**
     * Message fragments for the debug, warn and error logs written by the methods below. Several
     * are concatenated directly with values, so their text becomes part of each log line.
     */
    static String constructedMessage;
    static String cachedLocaleMessage;
    static String usingSavedLocaleMessage;
    static String readingStoredLocaleMessage;
    static String storedLocaleMessage;
    static String parsedStoredLocaleMessage;
    static String deviceLocaleMessage;
    static String overrideLocaleMessage;
    static String applyingLocaleMessage;
    static String emptyLocaleMessage;
    static String fallbackLocaleMessage;
    static String fallbackLocaleSuffix;
    static String currentLocaleSameMessage;
    static String currentLocaleChangedMessage;
    static String currentToNewSeparator;
    static String tokenIndexPrefix;
    static String noLocaleMatchMessage;
    static String candidateCountPrefix;
    static String candidateIndexPrefix;
    static String candidateMatchMessage;
    static String exactMatchMessage;
    static String matchedLocaleMessage;
    static String indexSeparator;
    static String downloadSuccessPrefix;
    static String downloadStatusSuffix;
    static String downloadErrorMessage;
    static String downloadFailedMessage;
    static String localeListSeparator;

    /**
     * Display names, language codes and country codes fed into createAvailableLocales, where each
     * numbered code is paired with its same-numbered name and each region country with its region
     * name.
     */
    static String englishName;
    static String usEnglishName;
    static String ukEnglishName;
    static String englishRegion1Country;
    static String englishRegion1Name;
    static String englishRegion2Country;
    static String englishRegion2Name;
    static String englishRegion3Country;
    static String englishRegion3Name;
    static String englishRegion4Country;
    static String englishRegion4Name;
    static String frenchName;
    static String canadianFrenchName;
    static String simplifiedChineseName;
    static String traditionalChineseName;
    static String simplifiedChineseRegion1Country;
    static String simplifiedChineseRegion2Country;
    static String traditionalChineseRegion1Country;
    static String traditionalChineseRegion2Country;
    static String traditionalChineseRegion3Country;
    static String germanName;
    static String japaneseName;
    static String italianName;
    static String koreanName;
    static String language1Code;
    static String language1Name;
    static String language1Region1Country;
    static String language1Region1Name;
    static String language1Region2Country;
    static String language1Region2Name;
    static String language2Code;
    static String language2Name;
    static String language2Region1Country;
    static String language2Region1Name;
    static String language2Region2Country;
    static String language2Region2Name;
    static String language3Code;
    static String language3Name;
    static String language4Code;
    static String language4Name;
    static String language5Code;
    static String language5Name;
    static String language6Code;
    static String language6Name;
    static String language7Code;
    static String language7Name;
    static String language8Code;
    static String language8Name;
    static String language9Code;
    static String language9Name;
    static String language10Code;
    static String language10Name;
    static String language11Code;
    static String language11Name;
    static String language12Code;
    static String language12Name;
    static String language13Code;
    static String language13Name;
    static String language14Code;
    static String language14Name;
    static String language15Code;
    static String language15Name;
    static String language16Code;
    static String language16Name;
    static String language17Code;
    static String language17Name;
    static String language18Code;
    static String language18Name;
    static String language19Code;
    static String language19Name;
    static String language20Code;
    static String language20Name;
    static String language21Code;
    static String language21Name;
    static String language22Code;
    static String language22Name;
    static String language23Code;
    static String language23Name;
    static String language24Code;
    static String language24Name;

    /**
     * Shared by every instance and set only by applyLocale. getAppLocale returns it first whenever
     * it is non-null, and it stays null until applyLocale has run in this process.
     */
    public static UserLocale currentLocale;
    /**
     * Locale parsed from the preference under LOCALE_PREF_KEY. It is filled by the constructor or
     * lazily by getAppLocale, and cleared by updateExcludedLocales when its language tag becomes
     * excluded.
     */
    public static UserLocale storedLocale;

    /**
     * Tag last passed to applyLocale, with null or blank input stored as the empty string. It is
     * kept so updateExcludedLocales can reapply the same choice against a rebuilt list, and it
     * stays null until the first applyLocale.
     */
    public String selectedLocaleTag;
    /**
     * Fallback used by applyLocale when no available locale matches; reassigned by each
     * createAvailableLocales call, before the exclusion filter runs.
     */
    public UserLocale defaultLocale;
    /**
     * Language tags removed from availableLocales. This must be declared before availableLocales:
     * field initializers run in declaration order and createAvailableLocales reads this set, so a
     * null set at that point would throw.
     */
    public Set excludedLanguages = Collections.emptySet();
    /**
     * Scanned in list order by findMatchingLocale, so an entry's position decides which compatible
     * entry wins when no exact match exists.
     */
    public ArrayList availableLocales = createAvailableLocales();
    /**
     * Initial device language tag; the constructor recomputes it and substitutes the English
     * language code when the tag is null.
     */
    public String deviceLanguage = getDeviceLocale().getLanguageTag();
    public final Context context;

    static {
        // Runs once at class load, before any instance field initializer, so
        // createAvailableLocales and the log calls see assigned strings.
        initStrings(false);
    }

    public LocaleManager(Context context) {
        this.context = context;
        // By the time this body runs, the field initializers have already built availableLocales
        // with an empty exclusion set.
        Log.debugFormat(TAG, constructedMessage, UserLocale.fromContext(context));
        String lang = getDeviceLocale().getLanguageTag();
        // Falls back to the English language code when the device tag is null, so the DeviceLocale
        // context below always gets a value.
        this.deviceLanguage = lang != null ? lang : Locale.ENGLISH.getLanguage();
        Context c = context;
        // Adds the device language to the logging context on each construction.
        Logger.INSTANCE.addContext(new DeviceLocale(this.deviceLanguage));
        // Preloads storedLocale so getAppLocale can skip the preference read. A missing preference
        // leaves any earlier static value in place rather than clearing it.
        String str = LocalePreferences.getString(c, LOCALE_PREF_KEY, null);
        if (str != null) {
            storedLocale = new UserLocale(str);
        }
        Set localeSet = LocalePreferences.getStringSet(c);
        // A saved exclusion set is written back and applied. Since selectedLocaleTag is still null
        // here, updateExcludedLocales calls applyLocale only when the stored locale's tag is
        // excluded, and that call resolves to defaultLocale and persists it.
        if (localeSet != null) {
            updateExcludedLocales(localeSet);
        }
    }

    /**
     * Decodes the string constants used by this class.
     */
    public static void initStrings(boolean repeat) {
        // With repeat true the whole assignment pass runs twice, first through the recursive call;
        // with false it runs once.
        if (repeat) {
            initStrings(false);
        }
        // Each field receives the result of SsoTokenStore.decrypt. Assignment order does not
        // matter because nothing in this method reads the fields it sets.
        language18Name = SsoTokenStore.decrypt("");
        language13Code = SsoTokenStore.decrypt("");
        matchedLocaleMessage = SsoTokenStore.decrypt("");
        language11Code = SsoTokenStore.decrypt("");
        language17Code = SsoTokenStore.decrypt("");
        language9Code = SsoTokenStore.decrypt("");
        language17Name = SsoTokenStore.decrypt("");
        traditionalChineseRegion3Country = SsoTokenStore.decrypt("");
        language3Name = SsoTokenStore.decrypt("");
        language6Name = SsoTokenStore.decrypt("");
        TAG = SsoTokenStore.decrypt("");
        language4Code = SsoTokenStore.decrypt("");
        language14Name = SsoTokenStore.decrypt("");
        usingSavedLocaleMessage = SsoTokenStore.decrypt("");
        language12Code = SsoTokenStore.decrypt("");
        language11Name = SsoTokenStore.decrypt("");
        language1Code = SsoTokenStore.decrypt("");
        language24Name = SsoTokenStore.decrypt("");
        language22Name = SsoTokenStore.decrypt("");
        tokenIndexPrefix = SsoTokenStore.decrypt("");
        constructedMessage = SsoTokenStore.decrypt("");
        emptyLocaleMessage = SsoTokenStore.decrypt("");
        englishRegion1Country = SsoTokenStore.decrypt("");
        cachedLocaleMessage = SsoTokenStore.decrypt("");
        fallbackLocaleSuffix = SsoTokenStore.decrypt("");
        language23Name = SsoTokenStore.decrypt("");
        applyingLocaleMessage = SsoTokenStore.decrypt("");
        downloadSuccessPrefix = SsoTokenStore.decrypt("");
        currentToNewSeparator = SsoTokenStore.decrypt("");
        language23Code = SsoTokenStore.decrypt("");
        ukEnglishName = SsoTokenStore.decrypt("");
        language14Code = SsoTokenStore.decrypt("");
        language15Code = SsoTokenStore.decrypt("");
        candidateIndexPrefix = SsoTokenStore.decrypt("");
        overrideLocaleMessage = SsoTokenStore.decrypt("");
        frenchName = SsoTokenStore.decrypt("");
        candidateMatchMessage = SsoTokenStore.decrypt("");
        englishRegion1Name = SsoTokenStore.decrypt("");
        language2Region2Name = SsoTokenStore.decrypt("");
        language5Name = SsoTokenStore.decrypt("");
        englishRegion4Country = SsoTokenStore.decrypt("");
        fallbackLocaleMessage = SsoTokenStore.decrypt("");
        canadianFrenchName = SsoTokenStore.decrypt("");
        LOCALE_PREF_KEY = SsoTokenStore.decrypt("");
        downloadErrorMessage = SsoTokenStore.decrypt("");
        language1Region2Name = SsoTokenStore.decrypt("");
        language7Name = SsoTokenStore.decrypt("");
        englishRegion2Country = SsoTokenStore.decrypt("");
        language13Name = SsoTokenStore.decrypt("");
        currentLocaleSameMessage = SsoTokenStore.decrypt("");
        usEnglishName = SsoTokenStore.decrypt("");
        language5Code = SsoTokenStore.decrypt("");
        language6Code = SsoTokenStore.decrypt("");
        localeListSeparator = SsoTokenStore.decrypt("");
        language1Region2Country = SsoTokenStore.decrypt("");
        language9Name = SsoTokenStore.decrypt("");
        englishRegion4Name = SsoTokenStore.decrypt("");
        language10Code = SsoTokenStore.decrypt("");
        noLocaleMatchMessage = SsoTokenStore.decrypt("");
        candidateCountPrefix = SsoTokenStore.decrypt("");
        language2Code = SsoTokenStore.decrypt("");
        language2Region1Country = SsoTokenStore.decrypt("");
        japaneseName = SsoTokenStore.decrypt("");
        language1Region1Name = SsoTokenStore.decrypt("");
        downloadFailedMessage = SsoTokenStore.decrypt("");
        currentLocaleChangedMessage = SsoTokenStore.decrypt("");
        koreanName = SsoTokenStore.decrypt("");
        traditionalChineseRegion2Country = SsoTokenStore.decrypt("");
        language15Name = SsoTokenStore.decrypt("");
        englishRegion2Name = SsoTokenStore.decrypt("");
        overrideCountryKey = SsoTokenStore.decrypt("");
        language3Code = SsoTokenStore.decrypt("");
        englishName = SsoTokenStore.decrypt("");
        englishRegion3Country = SsoTokenStore.decrypt("");
        deviceLocaleMessage = SsoTokenStore.decrypt("");
        language18Code = SsoTokenStore.decrypt("");
        language10Name = SsoTokenStore.decrypt("");
        language8Code = SsoTokenStore.decrypt("");
        germanName = SsoTokenStore.decrypt("");
        storedLocaleMessage = SsoTokenStore.decrypt("");
        italianName = SsoTokenStore.decrypt("");
        language1Name = SsoTokenStore.decrypt("");
        language22Code = SsoTokenStore.decrypt("");
        language12Name = SsoTokenStore.decrypt("");
        language8Name = SsoTokenStore.decrypt("");
        language19Code = SsoTokenStore.decrypt("");
        language4Name = SsoTokenStore.decrypt("");
        language2Name = SsoTokenStore.decrypt("");
        language20Name = SsoTokenStore.decrypt("");
        englishRegion3Name = SsoTokenStore.decrypt("");
        simplifiedChineseRegion2Country = SsoTokenStore.decrypt("");
        downloadStatusSuffix = SsoTokenStore.decrypt("");
        language1Region1Country = SsoTokenStore.decrypt("");
        exactMatchMessage = SsoTokenStore.decrypt("");
        language19Name = SsoTokenStore.decrypt("");
        language7Code = SsoTokenStore.decrypt("");
        language21Code = SsoTokenStore.decrypt("");
        language24Code = SsoTokenStore.decrypt("");
        traditionalChineseName = SsoTokenStore.decrypt("");
        simplifiedChineseRegion1Country = SsoTokenStore.decrypt("");
        parsedStoredLocaleMessage = SsoTokenStore.decrypt("");
        language2Region1Name = SsoTokenStore.decrypt("");
        language2Region2Country = SsoTokenStore.decrypt("");
        simplifiedChineseName = SsoTokenStore.decrypt("");
        language16Code = SsoTokenStore.decrypt("");
        language16Name = SsoTokenStore.decrypt("");
        traditionalChineseRegion1Country = SsoTokenStore.decrypt("");
        readingStoredLocaleMessage = SsoTokenStore.decrypt("");
        overrideLanguageKey = SsoTokenStore.decrypt("");
        language20Code = SsoTokenStore.decrypt("");
        language21Name = SsoTokenStore.decrypt("");
        indexSeparator = SsoTokenStore.decrypt("");
    }

    /**
     * Builds a fresh list on every call, so callers replace availableLocales with the result
     * rather than editing the old list.
     */
    public final ArrayList createAvailableLocales() {
        // defaultLocale is English with no country and is added first, so it leads the scan in
        // findMatchingLocale.
        defaultLocale = new UserLocale(Locale.ENGLISH.getLanguage(), null, englishName);
        ArrayList availableLocales = new ArrayList();
        availableLocales.add(defaultLocale);
        availableLocales.add(new UserLocale(Locale.US.getLanguage(), Locale.US.getCountry(), usEnglishName));
        availableLocales.add(new UserLocale(Locale.UK.getLanguage(), Locale.UK.getCountry(), ukEnglishName));
        availableLocales.add(new UserLocale(Locale.ENGLISH.getLanguage(), englishRegion1Country, englishRegion1Name));
        availableLocales.add(new UserLocale(Locale.ENGLISH.getLanguage(), englishRegion2Country, englishRegion2Name));
        availableLocales.add(new UserLocale(Locale.ENGLISH.getLanguage(), englishRegion3Country, englishRegion3Name));
        availableLocales.add(new UserLocale(Locale.ENGLISH.getLanguage(), englishRegion4Country, englishRegion4Name));
        availableLocales.add(new UserLocale(Locale.FRENCH.getLanguage(), null, frenchName));
        availableLocales.add(new UserLocale(Locale.FRENCH.getLanguage(), Locale.CANADA.getCountry(), canadianFrenchName));
        availableLocales.add(new UserLocale(language1Code, null, language1Name));
        availableLocales.add(new UserLocale(language1Code, language1Region1Country, language1Region1Name));
        availableLocales.add(new UserLocale(language1Code, language1Region2Country, language1Region2Name));
        availableLocales.add(new UserLocale(language2Code, null, language2Name));
        availableLocales.add(new UserLocale(language2Code, language2Region1Country, language2Region1Name));
        availableLocales.add(new UserLocale(language2Code, language2Region2Country, language2Region2Name));
        availableLocales.add(new UserLocale(Locale.CHINESE.getLanguage(), null, simplifiedChineseName));
        // Several Chinese entries reuse simplifiedChineseName or traditionalChineseName with
        // different countries, so the display name alone does not identify an entry.
        availableLocales.add(new UserLocale(Locale.SIMPLIFIED_CHINESE.getLanguage(), Locale.SIMPLIFIED_CHINESE.getCountry(), simplifiedChineseName));
        availableLocales.add(new UserLocale(Locale.TRADITIONAL_CHINESE.getLanguage(), Locale.TRADITIONAL_CHINESE.getCountry(), traditionalChineseName));
        availableLocales.add(new UserLocale(Locale.SIMPLIFIED_CHINESE.getLanguage(), simplifiedChineseRegion1Country, simplifiedChineseName));
        availableLocales.add(new UserLocale(Locale.TRADITIONAL_CHINESE.getLanguage(), traditionalChineseRegion1Country, traditionalChineseName));
        availableLocales.add(new UserLocale(Locale.TRADITIONAL_CHINESE.getLanguage(), traditionalChineseRegion2Country, traditionalChineseName));
        availableLocales.add(new UserLocale(Locale.SIMPLIFIED_CHINESE.getLanguage(), simplifiedChineseRegion2Country, simplifiedChineseName));
        availableLocales.add(new UserLocale(Locale.TRADITIONAL_CHINESE.getLanguage(), traditionalChineseRegion3Country, traditionalChineseName));
        availableLocales.add(new UserLocale(language3Code, null, language3Name));
        availableLocales.add(new UserLocale(language4Code, null, language4Name));
        availableLocales.add(new UserLocale(language5Code, null, language5Name));
        availableLocales.add(new UserLocale(language6Code, null, language6Name));
        availableLocales.add(new UserLocale(language7Code, null, language7Name));
        availableLocales.add(new UserLocale(Locale.GERMAN.getLanguage(), null, germanName));
        availableLocales.add(new UserLocale(Locale.JAPAN.getLanguage(), null, japaneseName));
        availableLocales.add(new UserLocale(Locale.ITALY.getLanguage(), null, italianName));
        availableLocales.add(new UserLocale(language8Code, null, language8Name));
        availableLocales.add(new UserLocale(Locale.KOREAN.getLanguage(), null, koreanName));
        availableLocales.add(new UserLocale(language9Code, null, language9Name));
        availableLocales.add(new UserLocale(language10Code, null, language10Name));
        availableLocales.add(new UserLocale(language11Code, null, language11Name));
        availableLocales.add(new UserLocale(language12Code, null, language12Name));
        availableLocales.add(new UserLocale(language13Code, null, language13Name));
        availableLocales.add(new UserLocale(language14Code, null, language14Name));
        availableLocales.add(new UserLocale(language15Code, null, language15Name));
        availableLocales.add(new UserLocale(language16Code, null, language16Name));
        availableLocales.add(new UserLocale(language17Code, null, language17Name));
        availableLocales.add(new UserLocale(language18Code, null, language18Name));
        availableLocales.add(new UserLocale(language19Code, null, language19Name));
        availableLocales.add(new UserLocale(language20Code, null, language20Name));
        availableLocales.add(new UserLocale(language21Code, null, language21Name));
        availableLocales.add(new UserLocale(language22Code, null, language22Name));
        availableLocales.add(new UserLocale(language23Code, null, language23Name));
        availableLocales.add(new UserLocale(language24Code, null, language24Name));
        // Drops every entry whose language tag is in excludedLanguages. defaultLocale was assigned
        // above and keeps its value even if its own list entry is removed here.
        availableLocales.removeIf((Predicate<UserLocale>) locale -> excludedLanguages.contains(locale.getLanguageTag()));
        return availableLocales;
    }

    public final void downloadAppLanguageResources(Set<String> languages) {
        // An empty set returns at once, before any split-install request is built.
        if (languages.isEmpty()) {
            return;
        }
        try {
            // Each requested tag is mapped through findMatchingLocale, unmatched tags are dropped,
            // and the language tags of the matches are collected. For example, a set with one
            // matchable and one unmatched tag yields a one-element list.
            List<String> localesToDownload = languages.stream().map(this::findMatchingLocale).filter(Objects::nonNull).map(UserLocale::getLanguageTag).collect(Collectors.toList());
            SplitInstallRequest.Builder request = SplitInstallRequest.newBuilder();
            // Each matched tag becomes a language on the single install request.
            localesToDownload.forEach(language -> request.addLanguage(Locale.forLanguageTag(language)));
            // Joined only for the success log line, which the listener below captures.
            String langsToString = String.join(localeListSeparator, localesToDownload);
            // startInstall is asynchronous, so the listeners log after this method has returned:
            // the session id on success, or the exception on failure.
            SplitInstallManagerFactory.create(context).startInstall(request.build())
                    .addOnSuccessListener(sessionId -> Log.debug(TAG, downloadSuccessPrefix + langsToString + downloadStatusSuffix + sessionId))
                    .addOnFailureListener(e -> Log.errorFormat(TAG, downloadErrorMessage, e));
        } catch (Throwable t) {
            // Catches anything thrown while building or starting the request, so a failure here
            // does not propagate to the caller.
            Log.errorFormat(TAG, downloadFailedMessage, t);
        }
    }

    public final UserLocale getAppLocale() {
        Context context2 = this.context;
        String string;
        UserLocale str;
        UserLocale locale;
        // Resolution order is currentLocale from applyLocale, then the cached storedLocale, then
        // the preference, then the device locale.
        if (currentLocale != null) {
            Log.debug(TAG, cachedLocaleMessage);
            locale = currentLocale;
        } else {
            if (storedLocale != null) {
                Log.debug(TAG, usingSavedLocaleMessage);
                str = storedLocale;
            } else {
                Log.debug(TAG, readingStoredLocaleMessage);
                string = LocalePreferences.getString(context2, LOCALE_PREF_KEY, null);
                // The Log.enabled guard keeps the string concatenation from running when logging
                // is off.
                if (Log.enabled) {
                    Log.debug(TAG, new StringBuilder().append(storedLocaleMessage).append(string).toString());
                }
                if (string != null) {
                    Log.debug(TAG, parsedStoredLocaleMessage);
                    str = new UserLocale(string);
                    // Caches the parsed preference so later calls skip the read. The device-locale
                    // fallback below is not cached and is rebuilt on each call.
                    storedLocale = str;
                } else {
                    Log.debug(TAG, deviceLocaleMessage);
                    str = getDeviceLocale();
                }
            }
            locale = str;
        }
        // A stored language/country override pair replaces the resolved locale
        string = LocalePreferences.getString(this.context, overrideLanguageKey, null);
        String country = LocalePreferences.getString(this.context, overrideCountryKey, null);
        // The override applies only when both values are non-empty; for example, a stored language
        // with an empty country leaves the resolved locale unchanged.
        if (!StringUtils.isEmpty(country) && !StringUtils.isEmpty(string)) {
            Log.debugFormat(TAG, overrideLocaleMessage, string, country);
            // The override locale is given an empty display name.
            str = new UserLocale(string, country, "");
        } else {
            str = locale;
        }
        return str;
    }

    public static UserLocale getDeviceLocale() {
        // Builds a new UserLocale from the JVM default locale on each call, using the language's
        // display name in that same default locale.
        Locale df = Locale.getDefault();
        return new UserLocale(df.getLanguage(), df.getCountry(), df.getDisplayLanguage());
    }

    public final void applyLocale(String selectedLocaleTag) {
        Log.debugFormat(TAG, applyingLocaleMessage, selectedLocaleTag);
        // Null or blank input becomes the empty string. That yields no candidates in
        // findMatchingLocale, so the lookup returns null and the selection falls back to
        // defaultLocale.
        if (selectedLocaleTag == null || "".equals(selectedLocaleTag.trim())) {
            Log.error(TAG, emptyLocaleMessage);
            selectedLocaleTag = "";
        }
        this.selectedLocaleTag = selectedLocaleTag;
        // Null here means no available entry is either equal or compatible.
        UserLocale currentLocale = findMatchingLocale(selectedLocaleTag);
        if (currentLocale == null) {
            Log.warn(TAG, fallbackLocaleMessage + selectedLocaleTag + fallbackLocaleSuffix + this.defaultLocale);
            currentLocale = this.defaultLocale;
        }
        // This comparison only chooses which log line to write; the assignment below happens
        // either way.
        if (LocaleManager.currentLocale != null && LocaleManager.currentLocale.equals(currentLocale)) {
            if (Log.enabled) {
                Log.debug(TAG, new StringBuilder().append(currentLocaleSameMessage).append(LocaleManager.currentLocale.localeString).toString());
            }
        } else if (Log.enabled) {
            Log.debug(TAG, currentLocaleChangedMessage + LocaleManager.currentLocale + currentToNewSeparator + currentLocale);
        }
        // Updates the shared static, so every instance's getAppLocale returns this locale from now
        // on unless a stored override pair replaces it.
        LocaleManager.currentLocale = currentLocale;
        if (currentLocale != null) {
            Context context = this.context;
            String key = LOCALE_PREF_KEY;
            String str = currentLocale.localeString;
            // Persists localeString so a later process can restore the choice through
            // storedLocale.
            LocalePreferences.setString(context, key, str);
            // Adds the chosen language tag to the logging context.
            Logger.INSTANCE.addContext(new UiLocale(currentLocale.getLanguageTag()));
            return;
        }
        LocalePreferences.remove(this.context, LOCALE_PREF_KEY);
    }

    /**
     * Returns the first available locale equal to a requested one, otherwise the first compatible one.
     */
    public final UserLocale findMatchingLocale(String str) {
        UserLocale[] userLocales;
        // Each token of str becomes a candidate in order. An empty string yields no tokens.
        StringTokenizer parser = new StringTokenizer(str, "");
        if (parser.countTokens() < 1) {
            userLocales = new UserLocale[0];
        } else {
            userLocales = new UserLocale[parser.countTokens()];
            int index = 0;
            while (parser.hasMoreTokens()) {
                UserLocale candidate = new UserLocale(parser.nextToken());
                int i = index + 1;
                userLocales[index] = candidate;
                if (Log.enabled) {
                    Log.debug(TAG, tokenIndexPrefix + i + "" + candidate);
                }
                index = i;
            }
        }
        int candidateCount = userLocales.length;
        // No candidates means nothing to match: the method warns and returns null, which
        // applyLocale turns into defaultLocale.
        if (candidateCount < 1) {
            Log.warn(TAG, noLocaleMatchMessage);
            return null;
        }
        UserLocale bestMatch = null;
        // Candidates are tried in order, and each one is checked against the whole available list
        // in list order.
        for (int i = 0; i < candidateCount; i++) {
            if (Log.enabled) {
                Log.debug(TAG, candidateCountPrefix + i + indexSeparator + userLocales[i]);
            }
            for (int j = 0; j < this.availableLocales.size(); j++) {
                UserLocale availableLocale = (UserLocale) this.availableLocales.get(j);
                if (Log.enabled) {
                    Log.debug(TAG, candidateIndexPrefix + j + indexSeparator + availableLocale);
                }
                if (userLocales[i] != null && (userLocales[i].equals(availableLocale) || userLocales[i].isCompatible(availableLocale))) {
                    if (Log.enabled) {
                        Log.debug(TAG, candidateMatchMessage + j + indexSeparator + availableLocale);
                    }
                    // An equal entry returns at once, even from a later candidate, while a
                    // compatible entry is only remembered. For example, with candidates [a, b]
                    // where a is compatible with entry 3 and b equals entry 5, entry 3 is
                    // remembered first and then entry 5 is returned.
                    if (userLocales[i].equals(availableLocale)) {
                        if (Log.enabled) {
                            Log.debug(TAG, exactMatchMessage + j + indexSeparator + availableLocale);
                        }
                        return availableLocale;
                    } else if (bestMatch == null) {
                        // Keeps the first compatible entry seen across all candidates; later
                        // compatible entries are ignored.
                        bestMatch = availableLocale;
                    }
                }
            }
        }
        if (Log.enabled) {
            Log.debug(TAG, matchedLocaleMessage + bestMatch);
        }
        // Null when no entry was equal or compatible for any candidate.
        return bestMatch;
    }

    public final void updateExcludedLocales(Set locales) {
        // Replaces the set and saves it, then rebuilds availableLocales before any re-resolution,
        // so applyLocale matches against the new list.
        this.excludedLanguages = locales;
        LocalePreferences.setExcludedLocales(this.context, locales);
        this.availableLocales = createAvailableLocales();
        // If the stored locale's tag is now excluded, it is dropped and the selection is reapplied
        // even when selectedLocaleTag is null, which resolves to defaultLocale. Otherwise nothing
        // is reapplied until applyLocale has been called at least once.
        if (storedLocale != null && locales.contains(storedLocale.getLanguageTag())) {
            storedLocale = null;
        } else if (this.selectedLocaleTag == null) {
            return;
        }
        // Reapplies the last selection. A tag whose entry is now excluded falls through to another
        // compatible entry or to defaultLocale.
        applyLocale(this.selectedLocaleTag);
    }
}
