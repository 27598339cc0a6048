/*
 * Runs the property list screen through an Orbit container that holds PropertyScreenState and
 * emits PropertyScreenSideEffect. At creation it may set up the add-property button, then fetches
 * configuration items. The result either fills the list state or opens an error dialog. UI events
 * become navigation or back side effects, or close the dialog.
 */
package ru.velrefen.modern.ui.screens.profile.property

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import ru.velrefen.R
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.core.presentation.base.BaseComposeViewModel
import ru.velrefen.domain.usecase.configuration_item.GetConfigurationItemsUseCase
import ru.velrefen.helpers.BuildConfigHelper
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.profile.property.components.PropertyListFragmentState

@HiltViewModel
class PropertyScreenViewModel @Inject constructor(
    private val getConfigurationItemsUseCase: GetConfigurationItemsUseCase,
    savedStateHandle: SavedStateHandle
) : BaseComposeViewModel<PropertyScreenEvent>(),
    ContainerHost<PropertyScreenState, PropertyScreenSideEffect> {

    /**
     * Passing savedStateHandle lets Orbit restore a previously saved state; otherwise the screen
     * starts from a fresh PropertyScreenState().
     */
    override val container: Container<PropertyScreenState, PropertyScreenSideEffect> = container(
        initialState = PropertyScreenState(),
        savedStateHandle = savedStateHandle
    )

    init {
        // The add-property button text is set only when isMoe() is true; otherwise buttonState
        // keeps whatever default PropertyScreenState gives it.
        if (BuildConfigHelper.isMoe()) intent {
            reduce {
                state.copy(
                    buttonState = ButtonState.Loaded(
                        text = UiText.StringResource(R.string.profile_add_property)
                    )
                )
            }
        }

        // The fetch starts right after the button intent is queued, and the two do not wait on
        // each other.
        getConfigurationItems()
    }

    override fun onEvent(event: PropertyScreenEvent) {
        when (event) {
            is PropertyScreenEvent.OnAddPropertyClicked -> {
                // Navigation is posted as a one-off side effect rather than stored in state, so it
                // is not replayed when the state is restored.
                intent { postSideEffect(PropertyScreenSideEffect.NavigateToNewPropertyScreen) }
            }
            is PropertyScreenEvent.OnBackPressed -> {
                intent { postSideEffect(PropertyScreenSideEffect.BackPressed) }
            }
            is PropertyScreenEvent.OnHideErrorDialog -> {
                hideErrorDialog()
            }
        }
    }

    override fun showErrorDialog(errorModel: ErrorModelNew?) {
        // The state change for the dialog lives in the transformer closure, which receives the
        // possibly null error model.
        intent(transformer = PropertyScreenViewModelShowErrorDialogClosure(errorModel))
    }

    override fun hideErrorDialog() {
        intent {
            reduce {
                state.copy(
                    errorDialogState = ErrorDialogState.Gone
                )
            }
        }
    }

    private fun getConfigurationItems() {
        // Launched in viewModelScope, so the request is cancelled when the ViewModel is cleared;
        // results reach state only through intent.
        viewModelScope.launch {
            val responseData = getConfigurationItemsUseCase()
            when (responseData) {
                is ResponseResult.Success -> {
                    // A Success with null data changes nothing, so the list stays in its initial
                    // state and no error is shown.
                    responseData.data?.let { items ->
                        intent {
                            reduce {
                                state.copy(
                                    propertyListFragmentState = PropertyListFragmentState.Loaded(
                                        items = items.configurationItems
                                    )
                                )
                            }
                        }
                    }
                }
                is ResponseResult.Error -> {
                    // Failures go through the same showErrorDialog path the base class can use, so
                    // there is a single place that builds the dialog state.
                    showErrorDialog(responseData.error)
                }
            }
        }
    }

}
