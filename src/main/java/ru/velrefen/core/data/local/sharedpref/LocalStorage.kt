/*
 * Declares the contract for the app's key-value settings. Session tokens, user identity, display
 * preferences, review prompts and feature toggles are mutable properties, while build flags are
 * read-only. LocalSettingsHelper implements it over shared preferences, so callers can depend on
 * this interface alone.
 */
package ru.velrefen.core.data.local.sharedpref

import ru.velrefen.data.model.registration.AuthMode
import ru.velrefen.domain.model.meters.Meter
import ru.velrefen.domain.models_old.Toggle
import ru.velrefen.domain.models_old.ToggleSubType
import ru.velrefen.domain.models_old.ToggleType
import ru.velrefen.domain.models_old.response.JwtResponse

interface LocalStorage {

    fun getSupportedLanguages(): Set<String>

    fun setSupportedLanguages(languages: List<String>)

    fun clear()

    /**
     * Removes only the JWT tokens, whereas clear() drops every stored setting.
     */
    fun clearJwtTokens()

    var isHideAdditionalServices: Boolean

    var currencyCode: String // код валюты

    var meterNewNameList: List<Meter>

    var isChatOpened: Boolean

    fun saveToggleList(toggleList: List<Toggle>)

    fun getToggleEnabled(toggleType: ToggleType): Boolean

    fun getToggleItemEnabled(toggleType: ToggleSubType): Boolean

    var totpSecretKey: String?

    var refreshToken: String?

    var accessToken: String?

    var deviceAddress: String?

    var authToken: String

    /**
     * Assigning this also changes endpointWithGateKeeper, which is derived from it.
     */
    var endpoint: String

    var userPhone: String

    var userId: Long

    var contactId: Long

    var pinCode: String?

    var authMode: AuthMode

    var availableRouter: Boolean

    var isAppReviewDialogShown: Boolean

    var isAdditionalAppReviewDialogShown: Boolean

    var userSelectedConfigurationItemId: Long? // идентификатор конфигурации, который выбрал пользователь

    var userBaseConfigurationItemId: Long? // идентификатор конфигурации, базирующейся на организации

    var askToReviewDate: Long

    var askToAdditionalReviewDate: Long

    val isEditProfileAvailable: Boolean

    val isPoweredByVisible: Boolean

    /**
     * Implementations may normalise the value on read, so it can differ in case or content from
     * what was last assigned.
     */
    var currentLanguage: String

    val isRegistered: Boolean

    var tmpAuthToken: String?

    var isAppFirstTimeStarted: Boolean

    val endpointWithGateKeeper: String

    var currentLocale: String

    val isShowPriceService: Boolean

    var isRequestPermissionFirst: Boolean

    val isShowSubjectInRequest: Boolean

    val isShowAddressInRequest: Boolean

    val isShowServiceSmallCategory: Boolean

    val isShowPhotoInRequest: Boolean

    val isShowCommentInRequest: Boolean

    val isShowPlanDateDoneRequest: Boolean

    /**
     * Nullable, so callers must handle a third state besides true and false.
     */
    val isShowMessageNotDebt: Boolean?

    val isHcsRepairPaymentsAvailable: Boolean

    val isShowRateAppButton: Boolean

    val isRequestKppAddTransportEnabled: Boolean

    fun setAuthTokens(phone: String?, jwtResponse: JwtResponse?)

    /**
     * Both arguments are nullable; the shown implementation stores a null as an empty string.
     */
    fun setRegistered(phone: String?, token: String?)

    fun setNoRegistered()
}
