/*
 * Stores the app's user, session, locale and feature state in one private Android
 * SharedPreferences file, through static methods on a class that cannot be instantiated. Every
 * method fetches the preferences through init(), so the App context must exist before any call.
 * Writes use apply(), which updates the in-memory values at once and saves to disk in the
 * background. Session state moves between legacy tokens, a JWT pair and the unregistered state
 * through setters that write several keys in one edit. Locale, language and currency are read with
 * device-based defaults, and clear() wipes the file while keeping the language and TOTP key.
 */
package ru.velrefen.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import ru.velrefen.App;
import ru.velrefen.BuildConfig;
import ru.velrefen.domain.models.Toggle;
import ru.velrefen.domain.models.ToggleSubType;
import ru.velrefen.domain.models.ToggleType;
import ru.velrefen.domain.models.meters.Meter;
import ru.velrefen.domain.models.profile.LocaleType;
import ru.velrefen.domain.models.response.JwtResponse;
import ru.velrefen.modern.data.network.dto.registration.AuthMode;

public final class SharedPreferencesHelper {

    private final static String APP_PREF = "VelrefenPreferences";
    private final static String PREF_ENABLED_YANDEX_ANALYTICS = "enabledYandexAnalytics";
    private final static String PREF_ENABLED_AMPLITUDE_ANALYTICS = "enabledAmplitudeAnalytics";
    private final static String PREF_ENDPOINT = "Endpoint";
    private final static String PREF_PIN_CODE = "PinCode";
    private final static String PREF_REGISTERED = "Registered";
    private final static String PREF_AUTH_TOKEN = "AuthToken";
    private final static String PREF_TMP_AUTH_TOKEN = "TmpAuthToken";
    private final static String PREF_JWT_ACCESS_TOKEN = "JwtAccessToken";
    private final static String PREF_JWT_REFRESH_TOKEN = "JwtRefreshToken";
    private final static String PREF_IS_CHAT_OPENED = "IsChatOpened";
    private final static String PREF_USER_PHONE = "UserPhone";
    private final static String PREF_USER_ID = "UserId";
    private final static String PREF_HIDE_ADDITIONAL_SERVICES = "hideAdditionalServices";
    private final static String PREF_BASE_CONFIGURATION_ITEM_ID = "baseConfigurationItemId";
    private final static String PREF_REQUEST_PERMISSION_FIRST = "requestPermissionFirst";
    public final static String PREF_AVAILABLE_ROUTER = "availableRouter";
    public final static String PREF_CURRENT_COUNTRY = "currentCountry";
    public final static String PREF_CURRENT_LANGUAGE = "currentLanguage";
    public final static String PREF_CURRENCY_CODE = "currencyCode";
    public final static String PREF_IS_APP_FIRST_TIME_STARTED = "isAppFirstTimeStarted";
    public final static String PREF_ASK_TO_REVIEW_DATE = "askToReviewDate";
    public final static String PREF_IS_APP_REVIEW_DIALOG_SHOWN = "isAppReviewDialogShown";
    public final static String PREF_SUPPORTED_LANGUAGES = "supportedLanguages";
    public final static String PREF_METER_LIST_NEW_NAME = "meterListWithNewName";
    public final static String PREF_DEVICE_ADDRESS = "deviceAddress";
    public final static String PREF_AUTH_MODE = "authMode";
    public final static String PREF_TOTP_KEY = "totpKey";
    public static final String PREF_ENABLED_SECOND_AUTH_METHODS = "enabledSecondFactorMethods";

    private SharedPreferencesHelper() {
    }

    /**
     * Looks the preferences up on each call rather than caching them; the platform returns the
     * same instance for the same file name, so repeated calls see the same data.
     */
    private static SharedPreferences init() {
        return App.Companion.getContext().getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
    }

    static void setEndpoint(String endpoint) {
        init().edit().putString(PREF_ENDPOINT, endpoint).apply();
    }

    /**
     * Falls back to the first entry of BuildConfig.ROUTER_ENDPOINT until an endpoint has been
     * stored.
     */
    public static String getEndpoint() {
        String defaultEndpoint = BuildConfig.ROUTER_ENDPOINT[0];
        return init().getString(PREF_ENDPOINT, defaultEndpoint);
    }

    /**
     * Phone, token and registered flag go into a single edit, so they are applied together.
     */
    static void setRegistered(String userPhone, String token) {
        init().edit()
                .putString(PREF_USER_PHONE, userPhone)
                .putString(PREF_AUTH_TOKEN, token)
                .putBoolean(PREF_REGISTERED, true)
                .apply();
    }

    /**
     * Also sets the registered flag, so isRegistered returns true after this call even if
     * setRegistered was never used.
     */
    static void setAuthToken(String token) {
        init().edit()
                .putString(PREF_AUTH_TOKEN, token)
                .putBoolean(PREF_REGISTERED, true)
                .apply();
    }

    static void setTmpAuthToken(String tmpToken) {
        init().edit()
                .putString(PREF_TMP_AUTH_TOKEN, tmpToken)
                .apply();
    }

    /**
     * Switches the session to the JWT pair in one edit. A null phone is replaced with the stored
     * one, so the phone is kept rather than removed. Both legacy tokens are removed and the
     * registered flag is set. jwtResponse must not be null.
     */
    public static void setJwtAuthToken(String userPhone, JwtResponse jwtResponse) {
        if (userPhone == null) {
            userPhone = getUserPhone();
        }
        init().edit()
                .putString(PREF_USER_PHONE, userPhone)
                .putString(PREF_JWT_ACCESS_TOKEN, jwtResponse.getAccessToken())
                .putString(PREF_JWT_REFRESH_TOKEN, jwtResponse.getRefreshToken())
                .putString(PREF_AUTH_TOKEN, null)
                .putString(PREF_TMP_AUTH_TOKEN, null)
                .putBoolean(PREF_REGISTERED, true)
                .apply();
    }

    /**
     * Drops every token and clears the registered flag, but unlike clear() it keeps the phone, PIN
     * and other settings.
     */
    public static void setNoRegistered() {
        init().edit()
                .putString(PREF_JWT_ACCESS_TOKEN, null)
                .putString(PREF_JWT_REFRESH_TOKEN, null)
                .putString(PREF_AUTH_TOKEN, null)
                .putString(PREF_TMP_AUTH_TOKEN, null)
                .putBoolean(PREF_REGISTERED, false)
                .apply();
    }

    static void setPinCode(String pinCode) {
        init().edit().putString(PREF_PIN_CODE, pinCode).apply();
    }

    static String getPinCode() {
        return init().getString(PREF_PIN_CODE, null);
    }

    static String getAuthToken() {
        return init().getString(PREF_AUTH_TOKEN, null);
    }

    static String getTmpAuthToken() {
        return init().getString(PREF_TMP_AUTH_TOKEN, null);
    }

    public static String getJwtAccessToken() {
        return init().getString(PREF_JWT_ACCESS_TOKEN, null);
    }

    public static String getJwtRefreshToken() {
        return init().getString(PREF_JWT_REFRESH_TOKEN, null);
    }

    static boolean getIsChatOpened() {
        return init().getBoolean(PREF_IS_CHAT_OPENED, false);
    }

    static void setIsChatOpened(boolean isOpened) {
        init().edit().putBoolean(PREF_IS_CHAT_OPENED, isOpened).apply();
    }

    /**
     * Empties a separate preference file under its own name, not APP_PREF; clear() calls this
     * first.
     */
    static void resetMfmsData() {
        App.Companion.getContext().getSharedPreferences("com.pushserver.android.PreferencesStore", 0).edit().clear().apply();
    }

    public static String getUserPhone() {
        return init().getString(PREF_USER_PHONE, null);
    }

    static void setUserId(long id) {
        init().edit().putLong(PREF_USER_ID, id).apply();
    }

    /**
     * Returns -1 when no id has been stored.
     */
    static long getUserId() {
        return init().getLong(PREF_USER_ID, -1);
    }

    static boolean isRegistered() {
        return init().getBoolean(PREF_REGISTERED, false);
    }

    static boolean getIsHideAdditionalServices() {
        return init().getBoolean(PREF_HIDE_ADDITIONAL_SERVICES, false);
    }

    static void setHideAdditionalServices() {
        init().edit().putBoolean(PREF_HIDE_ADDITIONAL_SERVICES, true).apply();
    }

    /**
     * Language and TOTP key are read before the wipe because they would be gone after it. apply()
     * updates the in-memory map at once, so the restoring writes land after the clear, not before
     * it.
     */
    static void clear() {
        resetMfmsData();
        String language = getCurrentLanguage();
        String currentTotpKey = getTotpSecretKey();
        init().edit().clear().apply();
        setCurrentLanguage(language);
        saveTotpSecretKey(currentTotpKey);
    }

    static void setPrefRequestPermissionFirst(boolean value) {
        init().edit().putBoolean(PREF_REQUEST_PERMISSION_FIRST, value).apply();
    }

    /**
     * Defaults to true, so the permission request counts as the first one until false is stored.
     */
    static Boolean getPrefRequestPermissionFirst() {
        return init().getBoolean(PREF_REQUEST_PERMISSION_FIRST, true);
    }

    /**
     * The parent flag is stored under the toggle's name, and each child under its own name as
     * parent AND child, so a disabled parent disables every child. For example, parent false with
     * child true stores the child as false. Each key is written by a separate edit.
     */
    static void saveToggle(Toggle toggle) {
        init().edit().putBoolean(toggle.getName(), toggle.getEnabled()).apply();
        if (toggle.getToggles() != null) {
            for (Toggle.Item item : toggle.getToggles()) {
                init().edit().putBoolean(item.getName(), toggle.getEnabled() && item.getEnabled()).apply();
            }
        }
    }

    /**
     * Unset toggles default to false except ANALYTICS, which defaults to true; a stored value
     * takes precedence over the default.
     */
    public static boolean getToggleEnabled(ToggleType toggleType) {
        boolean value = false;
        switch (toggleType) {
            case ANALYTICS:
                value = true;
                break;
        }
        return init().getBoolean(toggleType.getToggleName(), value);
    }

    /**
     * Same lookup for sub-toggles: the two listed sub-types default to true and all others to
     * false.
     */
    public static boolean getToggleItemEnabled(ToggleSubType toggleSubType) {
        boolean value = false;
        switch (toggleSubType) {
            case BIOMETRY:
            case AMPLITUDE:
                value = true;
                break;
        }
        return init().getBoolean(toggleSubType.getToggleName(), value);
    }

    static String getUserBaseConfigurationItemId() {
        return init().getString(PREF_BASE_CONFIGURATION_ITEM_ID, null);
    }

    static void saveUserBaseConfigurationItemId(String address) {
        init().edit().putString(PREF_BASE_CONFIGURATION_ITEM_ID, address).apply();
    }

    /**
     * Returns an empty list when nothing is stored; otherwise Gson parses the JSON array into
     * Meter objects, the format setList produces for a list of Meter.
     */
    public static List<Meter> getMeterNewNameList() {
        List<Meter> list = new ArrayList<>();
        String json = init().getString(PREF_METER_LIST_NEW_NAME, null);
        if (json != null){
            list.addAll(new Gson().fromJson(json, new TypeToken<List<Meter>>(){}.getType()));
        }
        return list;
    }

    /**
     * Serialises any list to a JSON string with Gson and stores it under the caller's key,
     * replacing any previous value.
     */
    public static<T> void setList(String key, List<T> list) {
        Gson gson = new Gson();
        String json = gson.toJson(list);
        set(key, json);
    }

    private static void set(String key, String value) {
        init().edit().putString(key, value).apply();
    }

    static void setAvailableRouter(boolean available) {
        init().edit().putBoolean(PREF_AVAILABLE_ROUTER, available).apply();
    }

    /**
     * Defaults to true until setAvailableRouter stores false.
     */
    static boolean getAvailableRouter() {
        return init().getBoolean(PREF_AVAILABLE_ROUTER, true);
    }

    public static String getDeviceAddress() {
        return init().getString(PREF_DEVICE_ADDRESS, null);
    }

    public static void saveDeviceAddress(String deviceAddress) {
        init().edit().putString(PREF_DEVICE_ADDRESS, deviceAddress).apply();
    }

    /**
     * Looks the code up in LocaleType. An unknown code leaves all three values unchanged; a known
     * one writes country, language and currency together in one edit.
     */
    public static void setCurrentLocale(String countryCode) {
        LocaleType locale = LocaleType.getLocaleByCode(countryCode);
        if (locale != null) {
            init().edit()
                    .putString(PREF_CURRENT_COUNTRY, locale.getCode())
                    .putString(PREF_CURRENT_LANGUAGE, locale.getLanguage())
                    .putString(PREF_CURRENCY_CODE, locale.getCurrency())
                    .apply();
        }
    }

    /**
     * Until setCurrentLocale stores a country, the device language code, lowercased, is returned
     * in its place, for example "ru".
     */
    public static String getCurrentLocale() {
        String defaultCountry = Locale.getDefault().getLanguage().toLowerCase();
        return init().getString(PREF_CURRENT_COUNTRY, defaultCountry);
    }

    public static void setCurrentLanguage(String language) {
        init().edit().putString(PREF_CURRENT_LANGUAGE, language).apply();
    }

    /**
     * Without a stored value only "ru" is kept from the device; any other device language, for
     * example "de", becomes "en".
     */
    public static String getCurrentLanguage() {
        String defaultLanguage = Locale.getDefault().getLanguage().toLowerCase();
        if (!defaultLanguage.equals("ru")) {
            defaultLanguage = "en";
        }
        return init().getString(PREF_CURRENT_LANGUAGE, defaultLanguage);
    }

    public static void setSupportedLanguages(List<String> languages) {
        init().edit().putStringSet(PREF_SUPPORTED_LANGUAGES, new HashSet<>(languages)).apply();
    }

    /**
     * Empty set when none is stored; LocalRepository checks upper-cased codes against it, so
     * entries only match in upper case.
     */
    public static Set<String> getSupportedLanguages() {
        return init().getStringSet(PREF_SUPPORTED_LANGUAGES, new HashSet<>());
    }

    public static void setCurrencyCode(String currencyCode) {
        init().edit().putString(PREF_CURRENCY_CODE, currencyCode).apply();
    }

    /**
     * A stored code is returned as is; otherwise one is derived from the current language and
     * locale, with country "en" mapped to "us". For example, language "en" and locale "en" give
     * Locale en_US and "USD", while "ru" and "ru" give "RUB".
     */
    public static String getCurrencyCode() {
        String storedCurrencyCode = init().getString(PREF_CURRENCY_CODE, null);
        if (storedCurrencyCode != null) {
            return storedCurrencyCode;
        }
        String currentLanguage = getCurrentLanguage();
        String country = getCurrentLocale();
        if (Objects.equals(country, "en")) {
            country = "us";
        }
        Locale locale = new Locale(currentLanguage, country.toUpperCase());
        // Currency.getInstance throws when the locale's country has no ISO currency; then there is
        // no default and null is returned.
        try {
            return Currency.getInstance(locale).getCurrencyCode();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static void setAppFirstTimeStart(boolean value) {
        init().edit().putBoolean(PREF_IS_APP_FIRST_TIME_STARTED, value).apply();
    }

    /**
     * Defaults to true, so the first-start flag reads true until setAppFirstTimeStart(false) is
     * called.
     */
    public static boolean getAppFirstStart() {
        return init().getBoolean(PREF_IS_APP_FIRST_TIME_STARTED, true);
    }

    public static void setAskToReviewDate(Date date) {
        init().edit().putLong(PREF_ASK_TO_REVIEW_DATE, date.getTime()).apply();
    }

    public static long getAskToReviewDate() {
        return init().getLong(PREF_ASK_TO_REVIEW_DATE, 0);
    }

    public static void setAppReviewDialogShown(boolean value) {
        init().edit().putBoolean(PREF_IS_APP_REVIEW_DIALOG_SHOWN, value).apply();
    }

    public static Boolean getAppReviewDialogShown() {
        return init().getBoolean(PREF_IS_APP_REVIEW_DIALOG_SHOWN, false);
    }

    public static void setAuthMode(AuthMode authMode) {
        init().edit().putString(PREF_AUTH_MODE, authMode.name()).apply();
    }

    /**
     * Defaults to LEGACY when unset; a stored name that is not an AuthMode constant makes valueOf
     * throw IllegalArgumentException.
     */
    public static AuthMode getAuthMode() {
        String authMode = init().getString(PREF_AUTH_MODE, AuthMode.LEGACY.name());
        return AuthMode.valueOf(authMode);
    }

    /**
     * Replaces the whole stored set; duplicate arguments collapse into one entry.
     */
    public static void setSecondFactorAuthMethods(String... authMethods) {
        Set<String> authMethodsSet = new HashSet<>(Arrays.asList(authMethods));
        init().edit().putStringSet(PREF_ENABLED_SECOND_AUTH_METHODS, authMethodsSet).apply();
    }

    /**
     * Copies the stored set before adding, because the set returned by SharedPreferences must not
     * be changed in place, then writes the copy back.
     */
    public static void addSecondFactorAuthMethods(String authMethod) {
        Set<String> set = new HashSet<>(init().getStringSet(PREF_ENABLED_SECOND_AUTH_METHODS, new HashSet<>()));
        set.add(authMethod);
        init().edit().putStringSet(PREF_ENABLED_SECOND_AUTH_METHODS, set).apply();
    }

    /**
     * Empty set when no methods were stored; callers should not change the returned set in place,
     * which addSecondFactorAuthMethods avoids by copying.
     */
    public static Set<String> getSecondFactorAuthMethods() {
        return init().getStringSet(PREF_ENABLED_SECOND_AUTH_METHODS, new HashSet<>());
    }

    public static void saveTotpSecretKey(String secretKey) {
        init().edit().putString(PREF_TOTP_KEY, secretKey).apply();
    }

    public static String getTotpSecretKey() {
        return init().getString(PREF_TOTP_KEY, "");
    }

}
