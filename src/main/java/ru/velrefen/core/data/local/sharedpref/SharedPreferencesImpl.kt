/*
 * Gives typed reads and writes over one injected SharedPreferences store, covering auth tokens,
 * registration state, locale and currency, the router endpoint, review-dialog dates, feature
 * toggles and a Gson-encoded meter list. Every access goes through init(), which hands back the
 * same store, and each write opens its own androidx edit block, which applies asynchronously by
 * default. Related keys are written together in one block, such as token plus registered flag, or
 * country, language and currency. clear() wipes the store but first saves the language and TOTP
 * key and writes them back afterwards, and it also wipes a second preferences file.
 */
package ru.velrefen.core.data.local.sharedpref

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Currency
import java.util.Locale
import ru.velrefen.App
import ru.velrefen.BuildConfig
import ru.velrefen.data.model.registration.AuthMode
import ru.velrefen.domain.model.meters.Meter
import ru.velrefen.domain.models_old.Toggle
import ru.velrefen.domain.models_old.ToggleSubType
import ru.velrefen.domain.models_old.ToggleType
import ru.velrefen.domain.models_old.profile.LocaleType
import ru.velrefen.domain.models_old.response.JwtResponse
import ru.velrefen.helpers.BuildConfigHelper

/**
 * Keeps no state of its own besides prefs, so every value lives in the backing store and two
 * instances over the same store see each other's writes.
 */
class SharedPreferencesImpl(private val prefs: SharedPreferences) {

    /**
     * Returns the injected store as is, with no lazy setup, so it is cheap to call on every
     * access.
     */
    private fun init(): SharedPreferences {
        return prefs
    }

    /**
     * Maps the stored enum name back with valueOf and falls back to "LEGACY" when the key is
     * absent; valueOf throws if the stored text matches no AuthMode constant.
     */
    var authMode: AuthMode
        get() = AuthMode.valueOf(
            init().getString(PREF_AUTH_MODE, "LEGACY")!!
        )
        set(authMode) {
            init().edit {
                putString(PREF_AUTH_MODE, authMode.name)
            }
        }

    fun getAuthToken(): String? = init().getString(PREF_AUTH_TOKEN, null)

    /**
     * Sets the registered flag in the same transaction, so isRegistered() turns true together with
     * the token.
     */
    fun setAuthToken(token: String) {
        init().edit {
            putString(PREF_AUTH_TOKEN, token)
            putBoolean(PREF_REGISTERED, true)
        }
    }

    fun getAvailableRouter(): Boolean =
        init().getBoolean(PREF_AVAILABLE_ROUTER, true)

    fun setAvailableRouter(availableRouter: Boolean) {
        init().edit {
            putBoolean(PREF_AVAILABLE_ROUTER, availableRouter)
        }
    }

    /**
     * The stored value wins; otherwise the device language is used, with "ru" kept and anything
     * else turned into "en", so a device set to "de" reads as "en".
     */
    var currentLanguage: String
        get() {
            var language = Locale.getDefault().language.lowercase()
            if (language != "ru") {
                language = "en"
            }
            return init().getString(PREF_CURRENT_LANGUAGE, language) ?: language
        }
        set(languageCode) {
            init().edit { putString(PREF_CURRENT_LANGUAGE, languageCode) }
        }

    /** Stored currency code, rubles by default */
    fun getCurrencyCode(): String {
        val countryCode = if (currentLocale == "en") "us" else currentLocale
        Locale(currentLanguage, countryCode.uppercase())

        // The stored code may come from setCurrencyCode or from the currentLocale setter, which
        // writes a locale's currency together with its country and language.
        return init().getString(
            PREF_CURRENCY_CODE,
            Currency.getInstance("RUB").currencyCode
        )
            ?: Currency.getInstance("RUB").currencyCode
    }

    fun setCurrencyCode(currencyCode: String) {
        init().edit { putString(PREF_CURRENCY_CODE, currencyCode) }
    }

    var currentLocale: String
        get() {
            val language =
                Locale.getDefault().language // Retrieve the current locale's language code.
            val lowercaseLanguage = language.lowercase(Locale.ROOT) // Convert the language code to lowercase
            // Without a stored value this returns the device language lowercased with Locale.ROOT,
            // so "RU" becomes "ru".
            return init().getString(PREF_CURRENT_COUNTRY, lowercaseLanguage) ?: lowercaseLanguage
        }
        set(localeCode) {
            // An unknown code (null lookup) leaves all three keys untouched; a known one writes
            // country, language and currency in one transaction so they stay consistent.
            val locale = LocaleType.getLocaleByCode(localeCode)
            if (locale != null) {
                init().edit {
                    putString(PREF_CURRENT_COUNTRY, locale.code)
                    putString(PREF_CURRENT_LANGUAGE, locale.language)
                    putString(PREF_CURRENCY_CODE, locale.currency)
                }
            }
        }

    fun getDeviceAddress(): String? = init().getString(PREF_DEVICE_ADDRESS, null)

    /**
     * Passing null to putString removes the key, so getDeviceAddress() returns null again.
     */
    fun saveDeviceAddress(deviceAddress: String?) {
        init().edit {
            putString(PREF_DEVICE_ADDRESS, deviceAddress)
        }
    }

    /**
     * Returns the stored set or a new empty set, never null.
     */
    fun getSecondFactorAuthMethods(): Set<String> {
        val methods = init().getStringSet(PREF_ENABLED_SECOND_AUTH_METHODS, HashSet())
        return methods ?: HashSet<String>()
    }

    fun setSecondFactorAuthMethods(vararg methods: String) {
        // Replaces the whole stored set, and duplicates collapse: ("sms", "sms", "totp") is stored
        // as two entries.
        val methodsSet = HashSet(methods.asList())
        init().edit { putStringSet(PREF_ENABLED_SECOND_AUTH_METHODS, methodsSet) }
    }

    fun addSecondFactorAuthMethods(method: String) {
        val currentList = init().getStringSet(PREF_ENABLED_SECOND_AUTH_METHODS, HashSet())
            ?: HashSet<String>()

        // The set returned by getStringSet must not be modified in place, so it is copied before
        // adding; adding a method already present leaves the set unchanged.
        val methodsSet = HashSet(currentList)
        methodsSet.add(method)

        init().edit { putStringSet(PREF_ENABLED_SECOND_AUTH_METHODS, methodsSet) }
    }

    fun getEndpoint(): String {
        // Define a default value for the endpoint based on brand and build type.
        var default = BuildConfig.ROUTER_ENDPOINT[0]

        // If the brand is Domestiq and this is a release build,
        // set the default endpoint to the third element of the ROUTER_ENDPOINT array.
        if (BuildConfigHelper.isDomestiq()
            && "release" == App.BuildType.RELEASE.displayName
        ) {
            default = BuildConfig.ROUTER_ENDPOINT[2]
        }

        // Retrieve the endpoint from SharedPreferences with the default value if not found.
        // If the retrieved value is not null, return it; otherwise, return the default value.
        return init().getString(PREF_ENDPOINT, default) ?: default
    }

    /**
     * Save router endpoint
     * @param endpoint
     */
    fun setEndpoint(endpoint: String) {
        // A saved value overrides the build-based default in getEndpoint() until clear() wipes the
        // store.
        init().edit {
            putString(PREF_ENDPOINT, endpoint)
        }
    }

    fun getIsHideAdditionalServices(): Boolean =
        init().getBoolean(PREF_HIDE_ADDITIONAL_SERVICES, false)

    /**
     * One-way switch: nothing here writes false, so only clear() brings the default back.
     */
    fun setHideAdditionalServices() {
        init().edit {
            putBoolean(PREF_HIDE_ADDITIONAL_SERVICES, true)
        }
    }

    /**
     * Reads true until setAppFirstTimeStart(false) is called or after clear().
     */
    fun getAppFirstStart(): Boolean = init().getBoolean(PREF_IS_APP_FIRST_TIME_STARTED, true)

    fun setAppFirstTimeStart(isFirstStart: Boolean) {
        init().edit {
            putBoolean(PREF_IS_APP_FIRST_TIME_STARTED, isFirstStart)
        }
    }

    fun getIsChatOpened(): Boolean = init().getBoolean(PREF_IS_CHAT_OPENED, false)

    fun setIsChatOpened(isChatOpened: Boolean) {
        init().edit {
            putBoolean(PREF_IS_CHAT_OPENED, isChatOpened)
        }
    }

    fun getJwtAccessToken(): String? = init().getString(PREF_JWT_ACCESS_TOKEN, null)

    /**
     * A null token removes the key; clearJwtTokens() removes both tokens at once.
     */
    fun setJwtAccessToken(token: String?) {
        init().edit {
            putString(PREF_JWT_ACCESS_TOKEN, token)
        }
    }

    fun getJwtRefreshToken(): String? = init().getString(PREF_JWT_REFRESH_TOKEN, null)

    fun setJwtRefreshToken(token: String?) {
        init().edit {
            putString(PREF_JWT_REFRESH_TOKEN, token)
        }
    }

    /**
     * Returns a new mutable list that is empty when nothing was saved; the JSON is the one
     * setMeterNewNameList writes through setList, and malformed JSON makes Gson throw.
     */
    fun getMeterNewNameList(): List<Meter> {
        val list = ArrayList<Meter>()
        val customList = init().getString(PREF_METER_LIST_NEW_NAME, null)
        if (customList != null) {
            // The anonymous TypeToken subclass keeps the generic List<Meter> type, so Gson builds
            // Meter objects rather than generic maps.
            list.addAll(Gson().fromJson(customList, object : TypeToken<List<Meter>>() {}.type))
        }
        return list
    }

    fun setMeterNewNameList(meterList: List<Meter>) {
        setList(PREF_METER_LIST_NEW_NAME, meterList)
    }

    fun getPinCode(): String? = init().getString(PREF_PIN_CODE, null)

    fun setPinCode(pinCode: String) {
        init().edit {
            putString(PREF_PIN_CODE, pinCode)
        }
    }

    /**
     * True after setAuthToken, setAuthTokens or setRegistered; false after setNoRegistered or
     * clear().
     */
    fun isRegistered(): Boolean = init().getBoolean(PREF_REGISTERED, false)

    fun getPrefRequestPermissionFirst(): Boolean =
        init().getBoolean(PREF_REQUEST_PERMISSION_FIRST, true)

    fun setPrefRequestPermissionFirst(requestPermissionFirst: Boolean) {
        init().edit {
            putBoolean(PREF_REQUEST_PERMISSION_FIRST, requestPermissionFirst)
        }
    }

    fun getSupportedLanguages(): Set<String> {
        val supportedLanguages = init().getStringSet(PREF_SUPPORTED_LANGUAGES, HashSet())
        return supportedLanguages ?: HashSet<String>()
    }

    /**
     * Storing as a set drops duplicates and the list order.
     */
    fun setSupportedLanguages(languages: List<String>) {
        init().edit {
            val supportedLanguages = HashSet(languages)
            putStringSet(PREF_SUPPORTED_LANGUAGES, supportedLanguages)
        }
    }

    fun getTmpAuthToken(): String? = init().getString(PREF_TMP_AUTH_TOKEN, null)

    fun setTmpAuthToken(token: String) {
        init().edit {
            putString(PREF_TMP_AUTH_TOKEN, token)
        }
    }

    /**
     * Unlike the other string getters, this one uses a non-null default for an absent key.
     */
    fun getTotpSecretKey(): String? = init().getString(PREF_TOTP_KEY, "")

    fun saveTotpSecretKey(totpSecretKey: String?) {
        init().edit {
            putString(PREF_TOTP_KEY, totpSecretKey)
        }
    }

    fun getUserBaseConfigurationItemId(): String? =
        init().getString(PREF_BASE_CONFIGURATION_ITEM_ID, null)

    fun saveUserBaseConfigurationItemId(id: String?) {
        init().edit {
            putString(PREF_BASE_CONFIGURATION_ITEM_ID, id)
        }
    }

    /**
     * Reads -1 when no user id has been stored.
     */
    fun getUserId(): Long = init().getLong(PREF_USER_ID, -1L)

    fun setUserId(userId: Long) {
        init().edit {
            putLong(PREF_USER_ID, userId)
        }
    }

    fun getUserPhone(): String? = init().getString(PREF_USER_PHONE, null)

    fun setUserPhone(phone: String) {
        init().edit {
            putString(PREF_USER_PHONE, phone)
        }
    }

    fun getContactId(): Long = init().getLong(PREF_CONTACT_ID, -1L)

    fun setContactId(contactId: Long) {
        init().edit {
            putLong(PREF_CONTACT_ID, contactId)
        }
    }

    /**
     * An unset date reads as Long.MAX_VALUE, later than any real timestamp.
     */
    fun getAskToReviewDate(): Long =
        init().getLong(PREF_ASK_TO_REVIEW_DATE, Long.MAX_VALUE)

    fun setAskToReviewDate(value: Long) {
        init().edit {
            putLong(PREF_ASK_TO_REVIEW_DATE, value)
        }
    }

    fun getAskToAdditionalReviewDate(): Long =
        init().getLong(PREF_ASK_TO_ADDITIONAL_REVIEW_DATE, Long.MAX_VALUE)

    fun setAskToAdditionalReviewDate(value: Long) {
        init().edit {
            putLong(PREF_ASK_TO_ADDITIONAL_REVIEW_DATE, value)
        }
    }

    fun getAppReviewDialogShown(): Boolean =
        init().getBoolean(PREF_IS_APP_REVIEW_DIALOG_SHOWN, false)

    fun setAppReviewDialogShown(isAppReviewDialogShown: Boolean) {
        init().edit {
            putBoolean(PREF_IS_APP_REVIEW_DIALOG_SHOWN, isAppReviewDialogShown)
        }
    }

    fun getAdditionalAppReviewDialogShown(): Boolean =
        init().getBoolean(PREF_IS_ADDITIONAL_APP_REVIEW_DIALOG_SHOWN, false)

    fun setAdditionalAppReviewDialogShown(isAppReviewDialogShown: Boolean) {
        init().edit {
            putBoolean(PREF_IS_ADDITIONAL_APP_REVIEW_DIALOG_SHOWN, isAppReviewDialogShown)
        }
    }

    fun getUserSelectedConfigurationItemId(): String? =
        init().getString(PREF_SELECTED_CONFIGURATION_ITEM_ID, null)

    fun saveUserSelectedConfigurationItemId(id: String?) {
        init().edit {
            putString(PREF_SELECTED_CONFIGURATION_ITEM_ID, id)
        }
    }

    /**
     * The language and TOTP key are read before the wipe because the full clear removes every key,
     * and both are written back afterwards.
     */
    fun clear() {
        // Wipes a different preferences file; see resetMfmsData.
        resetMfmsData()
        val language = currentLanguage
        val totpSecretKey = getTotpSecretKey()

        saveDeviceAddress(deviceAddress = null)
        setUserId(-1L)
        clearJwtTokens()

        // Inside the edit lambda, clear() resolves to Editor.clear on the receiver, not to this
        // method, so there is no recursion.
        init().edit { clear() }

        // The getter supplies the device-derived fallback when nothing was stored, so after
        // clear() that "ru" or "en" becomes an explicitly stored value.
        currentLanguage = language
        // Writes back the key read before the wipe so it survives clear().
        saveTotpSecretKey(totpSecretKey ?: "")
    }

    /**
     * Removes both JWT keys in one transaction, so neither token is left behind without the other.
     */
    fun clearJwtTokens() {
        init().edit {
            putString(PREF_JWT_ACCESS_TOKEN, null)
            putString(PREF_JWT_REFRESH_TOKEN, null)
        }
    }

    /** Toggles */
    fun getToggleEnabled(toggleType: ToggleType): Boolean {
        // Reads the flag stored under toggleType.toggleName, which must match the names saveToggle
        // writes; the when is exhaustive over the enum, so a new constant will not compile without
        // a default.
        return init().getBoolean(
            toggleType.toggleName,
            when (toggleType) {
                ToggleType.ANALYTICS -> true
                ToggleType.AUTH_COMMON -> false
                // These two defaults follow BuildConfigHelper.isMoe(), so an unsaved toggle
                // differs between builds.
                ToggleType.AUTH_MOE -> BuildConfigHelper.isMoe()
                ToggleType.PAYMENT_MOE -> BuildConfigHelper.isMoe()
                ToggleType.INTERCOM -> false
                ToggleType.INTERCOM_OFF_CALLS -> false
                ToggleType.INTERCOM_OFF_CAMERAS -> false
            }
        )
    }

    fun getToggleItemEnabled(toggleType: ToggleSubType): Boolean {
        // Same lookup as getToggleEnabled, with per-subtype defaults used until a saved value
        // exists.
        return init().getBoolean(
            toggleType.toggleName,
            when (toggleType) {
                ToggleSubType.AMPLITUDE -> false
                ToggleSubType.YANDEX -> true
                ToggleSubType.SHORTENED_REGISTRATION -> false
                ToggleSubType.BIOMETRY -> true
            }
        )
    }

    fun resetMfmsData() {
        // Opens a separate preferences file through App.context instead of prefs, so clearing the
        // main store does not touch it.
        val sp = App.context.getSharedPreferences(
            "com.pushserver.android.PreferencesStore",
            Context.MODE_PRIVATE
        )
        val editor: SharedPreferences.Editor = sp.edit()
        editor.clear()
        editor.apply()
    }

    /**
     * The parent flag is stored as given; each child is stored as parent && child, so a disabled
     * parent forces every child to false, e.g. parent false and child true stores false.
     */
    fun saveToggle(toggle: Toggle) {
        init().edit {
            putBoolean(toggle.name, toggle.enabled)
        }

        // A null child list writes only the parent, and each child gets its own edit block.
        toggle.toggles?.forEach {
            init().edit {
                putBoolean(
                    it.name,
                    toggle.enabled && it.enabled
                )
            }
        }
    }

    /**
     * Removes all four tokens and clears the registered flag in one transaction, while phone, user
     * id and locale stay.
     */
    fun setNoRegistered() {
        init().edit {
            putString(PREF_JWT_ACCESS_TOKEN, null)
            putString(PREF_JWT_REFRESH_TOKEN, null)
            putString(PREF_AUTH_TOKEN, null)
            putString(PREF_TMP_AUTH_TOKEN, null)
            putBoolean(PREF_REGISTERED, false)
        }
    }

    fun setAuthTokens(phone: String?, jwtResponse: JwtResponse?) {
        // A null phone keeps the currently stored phone; if both are null, putString(null) removes
        // the key.
        val userPhone: String? = phone ?: getUserPhone()
        init().edit {
            putString(PREF_USER_PHONE, userPhone)
            putString(PREF_AUTH_TOKEN, null)
            putString(PREF_TMP_AUTH_TOKEN, null)
            putBoolean(PREF_REGISTERED, true)
            // JWT keys are written only when a response is given, so a null response leaves any
            // existing JWT tokens in place while the legacy and temporary tokens are still
            // removed.
            jwtResponse?.let {
                putString(PREF_JWT_ACCESS_TOKEN, it.accessToken)
                    .putString(PREF_JWT_REFRESH_TOKEN, it.refreshToken)
            }
        }
    }

    /**
     * Stores phone, legacy token and registered flag together, unlike setAuthToken, which leaves
     * the phone untouched.
     */
    fun setRegistered(phone: String, token: String) {
        init().edit {
            putString(PREF_USER_PHONE, phone)
            putString(PREF_AUTH_TOKEN, token)
            putBoolean(PREF_REGISTERED, true)
        }
    }

    /**
     * Encodes the list to JSON with a fresh Gson instance and stores it as one string, which
     * getMeterNewNameList decodes.
     */
    private fun <T> setList(key: String, list: List<T>) {
        val gson = Gson()
        val json = gson.toJson(list)
        set(key, json)
    }

    /**
     * Operator form, so set(key, json) writes a raw string under any key; a null value removes the
     * key.
     */
    private operator fun set(key: String, value: String?) {
        init().edit {
            putString(key, value)
        }
    }

    /**
     * Changing any key string orphans values already stored on installed devices, because reads
     * under the new name fall back to defaults.
     */
    companion object {
        /**
         * The only public constant; the rest are keys private to this class.
         */
        const val APP_PREF = "VelrefenPreferences"
        private const val PREF_AUTH_MODE = "authMode"
        private const val PREF_AUTH_TOKEN = "AuthToken"
        private const val PREF_TMP_AUTH_TOKEN = "TmpAuthToken"
        private const val PREF_AVAILABLE_ROUTER = "availableRouter"
        private const val PREF_ENDPOINT = "Endpoint"
        private const val PREF_IS_APP_FIRST_TIME_STARTED = "isAppFirstTimeStarted"
        private const val PREF_HIDE_ADDITIONAL_SERVICES = "hideAdditionalServices"
        private const val PREF_IS_APP_REVIEW_DIALOG_SHOWN = "isAppReviewDialogShown"
        private const val PREF_IS_ADDITIONAL_APP_REVIEW_DIALOG_SHOWN =
            "isAdditionalAppReviewDialogShown"
        private const val PREF_ASK_TO_REVIEW_DATE = "askToReviewDate"
        private const val PREF_ASK_TO_ADDITIONAL_REVIEW_DATE = "askToAdditionalReviewDate"
        private const val PREF_CURRENT_COUNTRY = "currentCountry"
        private const val PREF_CURRENT_LANGUAGE = "currentLanguage"
        private const val PREF_DEVICE_ADDRESS = "deviceAddress"
        private const val PREF_CURRENCY_CODE = "currencyCode"
        private const val PREF_REQUEST_PERMISSION_FIRST = "requestPermissionFirst"
        private const val PREF_IS_CHAT_OPENED = "IsChatOpened"
        private const val PREF_JWT_ACCESS_TOKEN = "JwtAccessToken"
        private const val PREF_JWT_REFRESH_TOKEN = "JwtRefreshToken"
        private const val PREF_PIN_CODE = "PinCode"
        private const val PREF_REGISTERED = "Registered"
        private const val PREF_TOTP_KEY = "totpKey"
        private const val PREF_USER_ID = "UserId"
        private const val PREF_CONTACT_ID = "ContactId"
        private const val PREF_USER_PHONE = "UserPhone"
        private const val PREF_BASE_CONFIGURATION_ITEM_ID = "baseConfigurationItemId"
        private const val PREF_ENABLED_AMPLITUDE_ANALYTICS = "enabledAmplitudeAnalytics"
        private const val PREF_ENABLED_YANDEX_ANALYTICS = "enabledYandexAnalytics"
        private const val PREF_ENABLED_SECOND_AUTH_METHODS = "enabledSecondFactorMethods"
        private const val PREF_SELECTED_CONFIGURATION_ITEM_ID = "selectedConfigurationItemId"
        private const val PREF_SUPPORTED_LANGUAGES = "supportedLanguages"
        private const val PREF_METER_LIST_NEW_NAME = "meterListWithNewName"
    }
}
