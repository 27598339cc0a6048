/*
 * Runs a settings screen where a personal account picks whether receipts come by mail or by email,
 * keeping screen state in an Orbit MVI container that is restored through SavedStateHandle.
 * Loading is a fixed chain: init fetches the configuration item, caches its personal account, then
 * loads user info and seeds the email field from the account. Screen events enter through onEvent
 * and either change state through intent transformers or call use cases in viewModelScope. Mutable
 * cached fields carry the account, configuration, user info and typed email between calls, and the
 * save, resend and validation paths all read cachedNewEmail.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.receipt_receipts_settings

import dagger.hilt.android.lifecycle.HiltViewModel
import android.util.Patterns
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import ru.velrefen.R
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.core.presentation.base.BaseComposeViewModel
import ru.velrefen.data.model.user.EmailRequest
import ru.velrefen.domain.models_old.ConfigurationItem
import ru.velrefen.domain.models_old.PersonalAccount
import ru.velrefen.domain.models_old.ReceiveReceiptByMailData
import ru.velrefen.domain.models_old.user.UserInfo
import ru.velrefen.domain.usecase.configuration_item.GetConfigurationItemByIdUseCase
import ru.velrefen.domain.usecase.payments.ChangeReceiveReceiptByMailUseCase
import ru.velrefen.domain.usecase.payments.GetReceiveReceiptsEmailUseCase
import ru.velrefen.domain.usecase.payments.ResendEmailForReceiptsUseCase
import ru.velrefen.domain.usecase.user.GetUserInfoUseCase
import ru.velrefen.modern.ui.components.buttons.ButtonState

@HiltViewModel
class ReceiptReceiptsSettingsScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val changeReceiveReceiptByMailUseCase: ChangeReceiveReceiptByMailUseCase,
    private val resendEmailForReceiptsUseCase: ResendEmailForReceiptsUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val getConfigurationItemByIdUseCase: GetConfigurationItemByIdUseCase,
    internal val getReceiveReceiptsEmailUseCase: GetReceiveReceiptsEmailUseCase,
) : BaseComposeViewModel<ReceiptReceiptsSettingsScreenEvent>(),
    ContainerHost<ReceiptReceiptsSettingsScreenState, ReceiptReceiptsSettingsScreenSideEffect> {

    /**
     * Starts from a default state and lets Orbit save and restore the state through
     * savedStateHandle.
     */
    override val container: Container<ReceiptReceiptsSettingsScreenState, ReceiptReceiptsSettingsScreenSideEffect> =
        container(
            initialState = ReceiptReceiptsSettingsScreenState(),
            savedStateHandle = savedStateHandle,
        )

    internal val loadedButtonState = ButtonState.Loaded(text = UiText.StringResource(R.string.save))

    /**
     * Text of the email field as last typed or loaded; when it is blank, resendLink and
     * validateEmailTextField fall back to the address from getReceiveReceiptsEmailUseCase.
     */
    internal var cachedNewEmail: String = ""
    /**
     * Null until initial loading succeeds with an item that has an account; while null, save and
     * resend do nothing.
     */
    internal var cachedPersonalAccount: PersonalAccount? = null
    /**
     * Read only by loadUserInfo, so it must be set before that call.
     */
    private var cachedConfigurationItem: ConfigurationItem? = null
    /**
     * Passed with the account to getReceiveReceiptsEmailUseCase when the typed email is blank.
     */
    internal var cachedUserInfo: UserInfo? = null

    /**
     * A null id loads nothing, so the caches stay null; each call with an id starts another load.
     */
    fun init(configurationItemId: Long?) {
        configurationItemId?.let { initialLoading(configurationItemId) }
    }

    /**
     * Routes each event to one handler; only OnInputNewEmailValue has data read here, the typed
     * text.
     */
    override fun onEvent(event: ReceiptReceiptsSettingsScreenEvent) {
        when (event) {
            is ReceiptReceiptsSettingsScreenEvent.OnBackPressed -> onBackPressed()
            is ReceiptReceiptsSettingsScreenEvent.OnReceiveByEmailClicked -> onReceiveByEmailClicked()
            is ReceiptReceiptsSettingsScreenEvent.OnReceiveByMailClicked -> onReceiveByMailClicked()
            is ReceiptReceiptsSettingsScreenEvent.OnSaveButtonClicked -> onSaveButtonClicked()
            is ReceiptReceiptsSettingsScreenEvent.OnInputNewEmailValue -> setNewEmail(event.newValue)
            is ReceiptReceiptsSettingsScreenEvent.RemoveErrorState -> removeErrorState()
            is ReceiptReceiptsSettingsScreenEvent.OnHideErrorDialog -> hideErrorDialog()
            is ReceiptReceiptsSettingsScreenEvent.OnRepeatLinkSendingClick -> resendLink()
            is ReceiptReceiptsSettingsScreenEvent.ValidateEmailTextField -> validateEmailTextField()
        }
    }

    override fun showErrorDialog(errorModel: ErrorModelNew) {
        intent(transformer = ReceiptReceiptsSettingsScreenViewModelShowErrorDialogClosure(errorModel))
    }

    override fun hideErrorDialog() {
        intent(transformer = ReceiptReceiptsSettingsScreenViewModelHideErrorDialogClosure())
    }

    /**
     * Both caches are filled before loadUserInfo because it reads cachedConfigurationItem; a null
     * item gives null caches and no state update.
     */
    private fun initialLoading(configurationItemId: Long) {
        viewModelScope.launch {
            getConfigurationItemByIdUseCase(configurationItemId)
                .onSuccess {
                    cachedPersonalAccount = it?.personalAccount
                    cachedConfigurationItem = it
                    loadUserInfo()
                }
                .onFailure {
                    showErrorDialog(it)
                }
        }
    }

    /**
     * Suspends inside the coroutine from initialLoading, so it finishes after the configuration
     * item is cached. User info is cached even when the item or account is null, but the state is
     * then left unchanged.
     */
    private suspend fun loadUserInfo() {
        getUserInfoUseCase()
            .onSuccess { userInfo ->
                cachedUserInfo = userInfo
                cachedConfigurationItem?.let { configuration ->
                    configuration.personalAccount?.let { personalAccount ->
                        val payReceiptByMail = personalAccount.receiveReceiptByMail ?: true
                        // Example: pending "a@x" and confirmed "b@x" give "a@x"; with both null
                        // the field starts as "".
                        val newNotConfirmedReceiptsEmail = personalAccount.newNotConfirmedReceiptsEmail
                        // A pending unconfirmed address takes precedence over the confirmed one
                        val newEmail = newNotConfirmedReceiptsEmail
                            ?: (personalAccount.receiptsEmail ?: "")
                        // Cached before the intent so later handlers read the same address the
                        // screen shows.
                        cachedNewEmail = newEmail
                        intent(
                            transformer = ReceiptReceiptsSettingsScreenViewModelLoadUserInfoClosure2(
                                payReceiptByMail,
                                this@ReceiptReceiptsSettingsScreenViewModel,
                                newNotConfirmedReceiptsEmail,
                            )
                        )
                    }
                }
            }
            .onFailure { showErrorDialog(it) }
    }

    private fun onReceiveByEmailClicked() {
        intent {
            reduce(ReceiptReceiptsSettingsScreenViewModelOnReceiveByEmailClickedClosure1x1(this@ReceiptReceiptsSettingsScreenViewModel))
        }
    }

    private fun onReceiveByMailClicked() {
        intent {
            reduce(ReceiptReceiptsSettingsScreenViewModelOnReceiveByMailClickedClosure1x1(this@ReceiptReceiptsSettingsScreenViewModel))
        }
    }

    /**
     * Nothing is sent when there is no cached account or its stored mail flag is null. The request
     * carries the stored flag and the cached email, but the path is chosen from the current screen
     * state: state flag false means save by email, true means save by mail.
     */
    private fun onSaveButtonClicked() {
        intent(transformer = ReceiptReceiptsSettingsScreenViewModelOnSaveButtonClickedClosure())
        cachedPersonalAccount?.let { pa ->
            pa.receiveReceiptByMail?.let { receiveReceiptByMail ->
                val receiveReceiptByMailData = ReceiveReceiptByMailData()
                receiveReceiptByMailData.setReceiveReceiptByMail(receiveReceiptByMail)
                receiveReceiptByMailData.setEmail(cachedNewEmail)
                val isReceiveByEmail = !container.stateFlow.value.receiptsSettingsFragmentState.receiveReceiptByMail
                if (isReceiveByEmail) {
                    setReceiveReceiptsByEmail(
                        personalAccountId = pa.id,
                        newEmail = cachedNewEmail,
                        receiveReceiptByMailData = receiveReceiptByMailData,
                    )
                } else {
                    setReceiveReceiptsByMail(personalAccountId = pa.id, receiveReceiptByMailData = receiveReceiptByMailData)
                }
            }
        }
    }

    /**
     * The cache is updated at once, before the intent runs, so a save right after typing sends the
     * new text.
     */
    private fun setNewEmail(newValue: String) {
        cachedNewEmail = newValue
        intent {
            reduce(ReceiptReceiptsSettingsScreenViewModelSetNewEmailClosure1x1(this@ReceiptReceiptsSettingsScreenViewModel))
        }
    }

    /**
     * No email check on this path; success closes the screen through onBackPressed, and failure
     * keeps it open with the error dialog.
     */
    private fun setReceiveReceiptsByMail(
        personalAccountId: Long,
        receiveReceiptByMailData: ReceiveReceiptByMailData,
    ) {
        viewModelScope.launch {
            changeReceiveReceiptByMailUseCase(
                personalAccountId = personalAccountId,
                receiveReceiptByMail = receiveReceiptByMailData,
            )
                .onSuccess {
                    onBackPressed()
                }
                .onFailure { showErrorDialog(it) }
        }
    }

    /**
     * An invalid address stops here with an error state and no network call.
     */
    private fun setReceiveReceiptsByEmail(
        personalAccountId: Long,
        newEmail: String,
        receiveReceiptByMailData: ReceiveReceiptByMailData,
    ) {
        val isValid = isEmailValid(email = newEmail)
        if (isValid) {
            proceedWithValidEmail(
                personalAccountId = personalAccountId,
                receiveReceiptByMailData = receiveReceiptByMailData,
            )
        } else {
            showInvalidEmailError()
        }
    }

    /**
     * The reply decides the outcome. If its confirmed receiptsEmail equals cachedNewEmail the
     * address is treated as confirmed; otherwise it is treated as pending confirmation.
     */
    private fun proceedWithValidEmail(
        personalAccountId: Long,
        receiveReceiptByMailData: ReceiveReceiptByMailData,
    ) {
        viewModelScope.launch {
            changeReceiveReceiptByMailUseCase(
                personalAccountId = personalAccountId,
                receiveReceiptByMail = receiveReceiptByMailData
            )
                .onSuccess {
                    val newNotConfirmedEmail = it.newNotConfirmedReceiptsEmail
                    // cachedNewEmail is read when the reply arrives, so text typed during the
                    // request is what gets compared. Example: sent "a@x", reply receiptsEmail
                    // "b@x", so the pending branch runs.
                    val isConfirmedEmail = it.receiptsEmail == cachedNewEmail
                    if (isConfirmedEmail) {
                        proceedWithConfirmedEmail()
                    } else {
                        proceedWithNewNotConfirmedEmail(newNotConfirmedEmail = newNotConfirmedEmail)
                    }
                }
                .onFailure {
                    // Unlike the other failures, this one goes to its own transformer with the
                    // error instead of showErrorDialog.
                    intent(
                        transformer = ReceiptReceiptsSettingsScreenViewModelProceedWithValidEmailClosure1x1(
                            this@ReceiptReceiptsSettingsScreenViewModel,
                            it,
                        )
                    )
                }
        }
    }

    private fun proceedWithConfirmedEmail() {
        intent {
            reduce(ReceiptReceiptsSettingsScreenViewModelProceedWithConfirmedEmailClosure1x1(this@ReceiptReceiptsSettingsScreenViewModel))
        }
    }

    /**
     * A null or empty pending address leaves the cache as typed; otherwise the cache takes the
     * server's pending address so a later resend uses it.
     */
    private fun proceedWithNewNotConfirmedEmail(newNotConfirmedEmail: String?) {
        if (newNotConfirmedEmail.isNullOrEmpty()) {
            intent {
                reduce(ReceiptReceiptsSettingsScreenViewModelProceedWithNewNotConfirmedEmailClosure1x1(this@ReceiptReceiptsSettingsScreenViewModel))
            }
        } else {
            cachedNewEmail = newNotConfirmedEmail
            intent {
                reduce(ReceiptReceiptsSettingsScreenViewModelProceedWithNewNotConfirmedEmailClosure2x1(this@ReceiptReceiptsSettingsScreenViewModel))
            }
        }
    }

    private fun showInvalidEmailError() {
        intent {
            reduce(ReceiptReceiptsSettingsScreenViewModelShowInvalidEmailErrorClosure1x1(this@ReceiptReceiptsSettingsScreenViewModel))
        }
    }

    /**
     * The fallback address is computed every time, even when the typed text is used.
     */
    private fun resendLink() {
        val receiveReceiptsEmail =
            getReceiveReceiptsEmailUseCase.invoke(false, cachedPersonalAccount, cachedUserInfo)
        val personalAccountId = cachedPersonalAccount?.id
        // isBlank means "   " also falls back, while "a@x" is used as typed.
        val email = if (cachedNewEmail.isBlank()) {
            receiveReceiptsEmail.email.orEmpty()
        } else cachedNewEmail
        // Returns silently when there is no address, including a null fallback turned into "", or
        // when there is no account id.
        if (email.isEmpty() || personalAccountId == null) return
        viewModelScope.launch {
            // A successful resend changes no state; only a failure is shown.
            resendEmailForReceiptsUseCase(personalAccountId = personalAccountId, emailRequest = EmailRequest(email = email))
                .onFailure { showErrorDialog(it) }
        }
    }

    /**
     * With blank text the fallback address may be null, and that null goes to the reducer as is.
     */
    private fun validateEmailTextField() {
        val email = if (cachedNewEmail.isBlank()) {
            getReceiveReceiptsEmailUseCase.invoke(false, cachedPersonalAccount, cachedUserInfo).email
        } else cachedNewEmail
        intent {
            reduce(ReceiptReceiptsSettingsScreenViewModelValidateEmailTextFieldClosure1x1(this@ReceiptReceiptsSettingsScreenViewModel, email))
        }
    }

    internal fun isEmailValid(email: String?): Boolean {
        return email != null && email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    private fun removeErrorState() {
        intent {
            reduce(ReceiptReceiptsSettingsScreenViewModelRemoveErrorStateClosure1x1(this@ReceiptReceiptsSettingsScreenViewModel))
        }
    }

    private fun onBackPressed() {
        intent(transformer = ReceiptReceiptsSettingsScreenViewModelOnBackPressedClosure())
    }
}

/**
 * Inline, so the lambda may call suspend functions such as loadUserInfo from the caller's
 * coroutine. It returns the receiver so onFailure can be chained after it.
 */
private inline fun <T> ResponseResult<T>.onSuccess(action: (T) -> Unit): ResponseResult<T> {
    if (this is ResponseResult.Success) action(data)
    return this
}

/**
 * Runs the action only for ResponseResult.Error and returns the receiver, so it can be chained
 * after onSuccess in either order.
 */
private inline fun <T> ResponseResult<T>.onFailure(action: (ErrorModelNew) -> Unit): ResponseResult<T> {
    if (this is ResponseResult.Error) action(error)
    return this
}
