/*
 * Backs a screen that shows how a tariff is calculated, using an Orbit MVI container whose state
 * holds the tariff content and an error dialog. The screen calls init with a tariff id, and the
 * tariff is then fetched from the repository in viewModelScope. Success turns the content into a
 * Loaded state, and failure shows the error dialog. UI events come in through onEvent and either
 * post a back side effect or hide the dialog.
 */
package ru.velrefen.modern.ui.screens.payments.payment_info.calculation_formulas_screen

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.presentation.base.BaseComposeViewModel
import ru.velrefen.domain.models_old.Tariff
import ru.velrefen.domain.repository.payments.TariffsRepository
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.payments.payment_info.calculation_formulas_screen.components.CalculationFormulasFragmentState

@HiltViewModel
class CalculationFormulasScreenViewModel @Inject constructor(
    private val tariffsRepository: TariffsRepository,
    savedStateHandle: SavedStateHandle
) : BaseComposeViewModel<CalculationFormulasScreenEvent>(),
    ContainerHost<CalculationFormulasScreenState, CalculationFormulasScreenSideEffect> {

    /**
     * Starts from the default screen state, and the container keeps its state in savedStateHandle
     * so it can be restored later.
     */
    override val container: Container<CalculationFormulasScreenState, CalculationFormulasScreenSideEffect> =
        container(
            initialState = CalculationFormulasScreenState(),
            savedStateHandle = savedStateHandle
        )

    /**
     * Each call with a non-null id starts a new load.
     */
    fun init(tariffId: Long?) {
        loadTariffDescription(tariffId)
    }


    /**
     * Any event other than these two is ignored.
     */
    override fun onEvent(event: CalculationFormulasScreenEvent) {
        when (event) {
            is CalculationFormulasScreenEvent.OnBackPressed -> onBackPressed()
            is CalculationFormulasScreenEvent.OnHideErrorDialog -> hideErrorDialog()
            else -> {}
        }
    }

    /**
     * Back navigation is sent as a one-off side effect rather than stored in state, so it is not
     * replayed when the state is restored.
     */
    private fun onBackPressed() {
        intent {
            postSideEffect(CalculationFormulasScreenSideEffect.BackPressed)
        }
    }

    private fun loadTariffDescription(tariffId: Long?) {
        // With a null id nothing is fetched and the state stays at its initial value.
        if (tariffId == null) return

        viewModelScope.launch {
            when (val tariff = tariffsRepository.loadTariffDescription(tariffId)) {
                is ResponseResult.Success -> onTariffDescriptionLoaded(tariff.data)
                is ResponseResult.Error -> showErrorDialog(tariff.error)
            }
        }
    }

    // Missing tariff fields fall back to empty text and a zero amount
    private fun onTariffDescriptionLoaded(tariff: Tariff?) {
        intent {
            reduce {
                // copy changes only the fragment state, so any error dialog that is showing stays
                // as it is.
                state.copy(
                    calculationFormulasFragmentState = CalculationFormulasFragmentState.Loaded(
                        tariffName = tariff?.name ?: "",
                        tariffAmount = tariff?.amount ?: 0.0,
                        tariffUnit = tariff?.unit ?: "",
                        tariffDescription = tariff?.description ?: ""
                    )
                )
            }
        }
    }

    override fun showErrorDialog(errorModel: ErrorModelNew?) {
        // A null errorModel still shows the dialog, just with a null title and message.
        intent { reduce { state.copy(errorDialogState = ErrorDialogState.Visible(errorModel?.title, errorModel?.errorMessage)) } }
    }

    override fun hideErrorDialog() {
        intent { reduce { state.copy(errorDialogState = ErrorDialogState.Gone) } }
    }
}
