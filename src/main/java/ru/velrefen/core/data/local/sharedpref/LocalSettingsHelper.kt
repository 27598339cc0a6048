/*
 * Keeps the app's persisted user, session and display settings behind the LocalStorage contract.
 * Most reads and writes are forwarded to one lazily created SharedPreferencesImpl, while
 * build-specific flags are answered by BuildConfigHelper instead of storage. A few properties do
 * extra work: the currency code setter republishes a currency symbol through a StateFlow, the
 * endpoint setter also informs AnalyticsHelper, and the language getter checks the stored value
 * against the stored supported-language set. No preferences are touched until the first
 * storage-backed access, which reads App.context and opens the preferences file.
 */
package ru.velrefen.core.data.local.sharedpref

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.data.model.registration.AuthMode
import ru.velrefen.domain.model.meters.Meter
import ru.velrefen.domain.models_old.Toggle
import ru.velrefen.domain.models_old.ToggleSubType
import ru.velrefen.domain.models_old.ToggleType
import ru.velrefen.domain.models_old.profile.CurrencyType
import ru.velrefen.domain.models_old.response.JwtResponse
import ru.velrefen.helpers.BuildConfigHelper
import ru.velrefen.helpers.analytics.AnalyticsHelper

/**
 * Being a singleton, every caller shares the same lazily opened preferences and the same currency
 * symbol flow.
 */
object LocalSettingsHelper : LocalStorage {

    /**
     * Holds "" until initCurrencySymbolFlow runs or currencyCode is assigned, so collectors see an
     * empty symbol before either happens.
     */
    private val _currencySymbol = MutableStateFlow("")
    val currencySymbol: StateFlow<String> = _currencySymbol.asStateFlow()

    /**
     * Call this after startup so the flow reflects the currency code already stored; later changes
     * arrive through the currencyCode setter.
     */
    fun initCurrencySymbolFlow(){
        _currencySymbol.value = getCurrentCurrencySymbol()
    }

    /**
     * Resolved on first use of any storage-backed property, so App.context must already be set by
     * then.
     */
    private val localContext: Context by lazy { App.context }

    /**
     * All keys live in the single private file "VelrefenPreferences"; clear() on it wipes every
     * value below.
     */
    private val localStorage: SharedPreferencesImpl by lazy {
        val sharedPreferences = localContext.getSharedPreferences("VelrefenPreferences", Context.MODE_PRIVATE)
        SharedPreferencesImpl(sharedPreferences)
    }

    override fun clear() = localStorage.clear()

    override fun clearJwtTokens() = localStorage.clearJwtTokens()

    override fun getSupportedLanguages(): Set<String> {
        return localStorage.getSupportedLanguages()
    }

    override fun setSupportedLanguages(languages: List<String>) {
        localStorage.setSupportedLanguages(languages)
    }

    override var totpSecretKey: String?
        get() = localStorage.getTotpSecretKey()
        set(value) = localStorage.saveTotpSecretKey(value)

    override var refreshToken: String?
        get() = localStorage.getJwtRefreshToken()
        set(value) = localStorage.setJwtRefreshToken(value)

    override var accessToken: String?
        get() = localStorage.getJwtAccessToken()
        set(value) = localStorage.setJwtAccessToken(value)

    override var deviceAddress: String?
        get() = localStorage.getDeviceAddress()
        set(value) = localStorage.saveDeviceAddress(value)

    override var authToken: String
        get() = localStorage.getAuthToken() ?: "test"
        set(newToken) = localStorage.setAuthToken(newToken)

    /**
     * A null assignment is stored as an empty string rather than removing the value.
     */
    override var tmpAuthToken: String?
        get() = localStorage.getTmpAuthToken()
        set(newTokenTmp) = localStorage.setTmpAuthToken(newTokenTmp ?: "")

    override var endpoint: String
        get() = localStorage.getEndpoint()
        set(newEndpoint){
            // Saved first and then passed to analytics, so both hold the same endpoint.
            localStorage.setEndpoint(newEndpoint)
            AnalyticsHelper.setEndpoint(newEndpoint)
        }

    override var userPhone: String
        get() = localStorage.getUserPhone() ?: ""
        set(newUserPhone) = localStorage.setUserPhone(newUserPhone)

    override var userId: Long
        get() = localStorage.getUserId()
        set(userId) = localStorage.setUserId(userId)

    override var contactId: Long
        get() = localStorage.getContactId()
        set(contactId) = localStorage.setContactId(contactId)

    /**
     * As with tmpAuthToken, a null PIN is written as an empty string.
     */
    override var pinCode: String?
        get() = localStorage.getPinCode()
        set(pinCode) = localStorage.setPinCode(pinCode ?: "")

    override var authMode: AuthMode
        get() = localStorage.authMode
        set(authMode) { localStorage.authMode = authMode }

    override val isRegistered: Boolean
        get() = localStorage.isRegistered()

    override fun setAuthTokens(phone: String?, jwtResponse: JwtResponse?) {
        localStorage.setAuthTokens(phone, jwtResponse)
    }

    /**
     * Null phone or token is passed on as "" because the storage call takes non-null strings.
     */
    override fun setRegistered(phone: String?, token: String?) =
        localStorage.setRegistered(phone ?: "", token ?: "")

    override fun setNoRegistered() = localStorage.setNoRegistered()

    override var meterNewNameList: List<Meter>
        get() = localStorage.getMeterNewNameList()
        set(meterList) = localStorage.setMeterNewNameList(meterList)

    override var currentLanguage: String
        get() {
            // The match is case-insensitive because both the stored language and the supported
            // list are upper-cased. For example, stored "en" with supported {"en","ru"} returns
            // "EN". Stored "de" with the same list falls through to "en" when isDomestiq is true
            // and to "ru" otherwise.
            val currentLang = localStorage.currentLanguage.uppercase()

            val list = localStorage.getSupportedLanguages()
                .map { lang ->
                    lang.uppercase()
                }.toSet()

            // An empty stored language or an empty supported set also leads to the build default.
            return if (currentLang.isNotEmpty() && list.contains(currentLang)){
                currentLang
            } else if (BuildConfigHelper.isDomestiq()){
                // английский по умолчанию
                "en"
            } else {
                // русский по умолчанию
                "ru"
            }
        }
        set(value) {
            // Written as given, without checking the supported set; the getter does that check on
            // every read.
            localStorage.currentLanguage = value
        }

    private fun getCurrentCurrencySymbol(): String {
        // Codes missing from CurrencyType.currencySymbolsMap fall back to
        // R.string.locales_currency_ru, so this never returns an unresolved id.
        val currentLang = CurrencyType.currencySymbolsMap[currencyCode]
            ?: R.string.locales_currency_ru

        return localContext.getString(currentLang)
    }

    override var isHideAdditionalServices: Boolean
        get() = localStorage.getIsHideAdditionalServices()
        set(value) = localStorage.setHideAdditionalServices()

    override var currentLocale: String
        get() = localStorage.currentLocale
        set(value) { localStorage.currentLocale = value }

    override var currencyCode: String
        get() = localStorage.getCurrencyCode()
        set(value) {
            localStorage.setCurrencyCode(value)
            // Runs after the write so getCurrentCurrencySymbol reads the new code through the
            // currencyCode getter; swapping these lines would publish the previous symbol.
            _currencySymbol.value = getCurrentCurrencySymbol()
        }

    override var askToReviewDate: Long
        get() = localStorage.getAskToReviewDate()
        set(value) = localStorage.setAskToReviewDate(value)

    override var askToAdditionalReviewDate: Long
        get() = localStorage.getAskToAdditionalReviewDate()
        set(value) = localStorage.setAskToAdditionalReviewDate(value)

    override var isAppFirstTimeStarted: Boolean
        get() = localStorage.getAppFirstStart()
        set(value) = localStorage.setAppFirstTimeStart(value)


    /**
     * Stored as a string, so a missing or non-numeric value reads back as null: "42" gives 42L and
     * "abc" gives null. Assigning null stores null.
     */
    override var userSelectedConfigurationItemId: Long?
        get() = localStorage.getUserSelectedConfigurationItemId()?.toLongOrNull()
        set(value) = localStorage.saveUserSelectedConfigurationItemId(value?.toString())

    override var userBaseConfigurationItemId: Long?
        get() = localStorage.getUserBaseConfigurationItemId()?.toLongOrNull()
        set(value) = localStorage.saveUserBaseConfigurationItemId(value?.toString())

    /**
     * Built from the stored endpoint on every read, with no setter of its own: endpoint "X" gives
     * "X/smartlink/".
     */
    override val endpointWithGateKeeper: String
        get() = localStorage.getEndpoint() + "/smartlink/"

    override var availableRouter: Boolean
        get() = localStorage.getAvailableRouter()
        set(value) = localStorage.setAvailableRouter(value)

    /**
     * This and the other read-only flags below come from BuildConfigHelper on each read, not from
     * preferences, so clear() leaves them unchanged.
     */
    override val isPoweredByVisible: Boolean
        get() = BuildConfigHelper.isPoweredByVisible()

    override val isEditProfileAvailable: Boolean
        get() = BuildConfigHelper.isEditProfileAvailable()

    override var isChatOpened: Boolean
        get() = false
        set(value) = localStorage.setIsChatOpened(value)

    override var isAppReviewDialogShown: Boolean
        get() = localStorage.getAppReviewDialogShown()
        set(value) = localStorage.setAppReviewDialogShown(value)

    override var isAdditionalAppReviewDialogShown: Boolean
        get() = localStorage.getAdditionalAppReviewDialogShown()
        set(value) = localStorage.setAdditionalAppReviewDialogShown(value)

    override var isRequestPermissionFirst: Boolean
        get() = localStorage.getPrefRequestPermissionFirst()
        set(value) = localStorage.setPrefRequestPermissionFirst(value)

    override val isShowPriceService: Boolean
        get() = BuildConfigHelper.isShowPriceService()

    override val isShowSubjectInRequest: Boolean
        get() = BuildConfigHelper.isShowSubjectInRequest()

    override val isShowAddressInRequest: Boolean
        get() = BuildConfigHelper.isShowAddressInRequest()

    override val isShowServiceSmallCategory: Boolean
        get() = BuildConfigHelper.isShowServiceSmallCategory()

    override val isShowPhotoInRequest: Boolean
        get() = BuildConfigHelper.isShowPhotoInRequest()

    override val isShowCommentInRequest: Boolean
        get() = BuildConfigHelper.isShowCommentInRequest()

    override val isShowPlanDateDoneRequest: Boolean
        get() = BuildConfigHelper.isShowPlanDateDoneRequest()

    override val isShowMessageNotDebt: Boolean?
        get() = BuildConfigHelper.isShowMessageNotDebt()

    override val isHcsRepairPaymentsAvailable: Boolean
        get() = BuildConfigHelper.isHcsRepairPaymentsAvailable()

    override val isShowRateAppButton: Boolean
        get() = BuildConfigHelper.isShowRateAppButton()

    override val isRequestKppAddTransportEnabled: Boolean
        get() = BuildConfigHelper.isRequestKppAddTransportEnabled()

    /**
     * Writes each toggle on its own, in list order. Toggles absent from the list are not removed,
     * so states saved earlier stay in place.
     */
    override fun saveToggleList(toggleList: List<Toggle>) {
        toggleList.forEach { el ->
            localStorage.saveToggle(el)
        }
    }

    /**
     * Looks up one stored toggle per type; the value for a type that was never saved is decided
     * inside SharedPreferencesImpl.
     */
    override fun getToggleEnabled(toggleType: ToggleType): Boolean {
        return localStorage.getToggleEnabled(toggleType)
    }

    override fun getToggleItemEnabled(toggleType: ToggleSubType): Boolean {
        return localStorage.getToggleItemEnabled(toggleType)
    }
}
