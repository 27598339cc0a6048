/*
 * Drives a subcategory screen through an Orbit container whose state is tied to the
 * SavedStateHandle. On the first init call, it fetches the full configuration item info and picks
 * the item whose id matches the requested one. It then requests that item's services for the
 * category and stores the returned root service. Both loading steps and the user events update the
 * UI by running transformer objects as Orbit intents. Failures at either step open the error
 * dialog, and a back press is posted as a side effect.
 */
package ru.velrefen.modern.ui.screens.services.subcategory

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
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.presentation.base.BaseComposeViewModel
import ru.velrefen.domain.models_old.ConfigurationItem
import ru.velrefen.domain.models_old.Service
import ru.velrefen.domain.usecase.configuration_item.GetConfigurationItemsFullInfoUseCase
import ru.velrefen.domain.usecase.services.GetServicesByCategoryIdUseCase
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

@HiltViewModel
class SubcategoryScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getServicesByCategoryIdUseCase: GetServicesByCategoryIdUseCase,
    private val getConfigurationItemsFullInfoUseCase: GetConfigurationItemsFullInfoUseCase,
) : BaseComposeViewModel<SubcategoryScreenEvent>(),
    ContainerHost<SubcategoryScreenState, SubcategoryScreenSideEffect> {

    override val container: Container<SubcategoryScreenState, SubcategoryScreenSideEffect> =
        container(
            initialState = SubcategoryScreenState(),
            savedStateHandle = savedStateHandle,
        )

    /**
     * Set by the configuration lookup; when no item matches or the list is null, it stays null and
     * loadSubcategory starts no services request.
     */
    private var cachedConfigurationItem: ConfigurationItem? = null
    private var currentCategoryId: Long = 0L
    private var cachedSource: String? = null

    /**
     * Set only after a successful services request, so any failure leaves it null and the next
     * init call retries both requests. It is internal because the view model is handed to a
     * transformer after a load.
     */
    internal var rootService: Service? = null

    fun init(categoryId: Long, configurationItemId: Long?, subcategoryName: String, source: String?) {
        cachedSource = source

        // Data is loaded only until the root service is known
        if (rootService == null) {
            loadConfigurationItem(categoryId, configurationItemId)
        }

        // This intent runs on every init call, even when loading is skipped. It is queued
        // independently of the coroutine launched above, so it may apply before the data arrives.
        intent(transformer = SubcategoryScreenViewModelInitClosure(subcategoryName, configurationItemId, source))
    }

    override fun onEvent(event: SubcategoryScreenEvent) {
        when (event) {
            is SubcategoryScreenEvent.OnBackPressed -> backPressed()
            is SubcategoryScreenEvent.OnSubcategorySelected -> onSubcategorySelected(
                service = event.service,
                configurationItemId = event.configurationItemId,
                source = event.source,
            )

            is SubcategoryScreenEvent.OnHideErrorDialog -> hideErrorDialog()
        }
    }

    override fun showErrorDialog(errorModel: ErrorModelNew?) {
        intent(transformer = SubcategoryScreenViewModelShowErrorDialogClosure(errorModel))
    }

    override fun hideErrorDialog() {
        intent {
            reduce {
                state.copy(errorDialogState = ErrorDialogState.Gone)
            }
        }
    }

    private fun loadConfigurationItem(categoryId: Long, configurationItemId: Long?) {
        viewModelScope.launch {
            when (val result = getConfigurationItemsFullInfoUseCase()) {
                is ResponseResult.Success -> {
                    // Matches by id only, for example a requested id of 7 picks the item whose id
                    // is 7; if nothing matches, the cached item becomes null.
                    cachedConfigurationItem = result.data.operationConfigurationItems
                        ?.firstOrNull { it.id == configurationItemId }

                    loadSubcategory(categoryId = categoryId)
                }

                is ResponseResult.Error -> {
                    showErrorDialog(errorModel = result.error)
                }
            }
        }
    }

    private fun loadSubcategory(categoryId: Long) {
        val cachedServicesTree = mutableListOf<Service>()

        // This intent runs before and regardless of the request below, including when the cached
        // item or its id is null.
        intent(transformer = SubcategoryScreenViewModelLoadSubcategoryClosure())

        // The configuration item's id is the first argument to the services use case, alongside
        // the category id.
        cachedConfigurationItem?.id?.let { apiServiceId ->
            viewModelScope.launch {
                when (val result = getServicesByCategoryIdUseCase(apiServiceId, categoryId)) {
                    is ResponseResult.Success -> {
                        rootService = result.data
                        currentCategoryId = categoryId

                        // Runs after rootService and currentCategoryId are assigned, so the view
                        // model passed in already holds the new values.
                        intent(transformer = SubcategoryScreenViewModelLoadSubcategoryClosure2x1(this@SubcategoryScreenViewModel))

                        // Null children are dropped; a root with no children leaves the list empty
                        // for the next intent.
                        rootService?.children?.let {
                            if (cachedServicesTree.isEmpty()) {
                                cachedServicesTree.addAll(it.filterNotNull())
                            }
                        }

                        intent(transformer = SubcategoryScreenViewModelLoadSubcategoryClosure2x3(cachedServicesTree))
                    }

                    is ResponseResult.Error -> {
                        // The transformer runs before the dialog is shown, and rootService is left
                        // untouched.
                        intent(transformer = SubcategoryScreenViewModelLoadSubcategoryClosure2x4())

                        showErrorDialog(errorModel = result.error)
                    }
                }
            }
        }
    }

    private fun onSubcategorySelected(
        service: Service,
        configurationItemId: Long?,
        source: String?,
    ) {
        // Branch order decides the route. A service with isCategory set and a description takes
        // the first branch, and isKpp is checked only when none of the description or fast-ticket
        // flags hold.
        when {
            service.isCategory -> intent(
                transformer = SubcategoryScreenViewModelOnSubcategorySelectedClosure(
                    service,
                    configurationItemId,
                ),
            )

            service.hasImportantDescription() || service.hasDescription() || service.isFastTicketCreation -> {
                intent(
                    transformer = SubcategoryScreenViewModelOnSubcategorySelectedClosure2(
                        service,
                        source,
                        configurationItemId,
                    ),
                )
            }

            service.isKpp -> {
                intent(
                    transformer = SubcategoryScreenViewModelOnSubcategorySelectedClosure3(
                        service,
                        source,
                        configurationItemId,
                    ),
                )
            }

            else -> {
                intent(
                    transformer = SubcategoryScreenViewModelOnSubcategorySelectedClosure4(
                        service,
                        source,
                        configurationItemId,
                    ),
                )
            }
        }
    }

    private fun backPressed() {
        intent {
            // Back is sent as a one-off side effect rather than stored in state, so it reaches the
            // collector once.
            postSideEffect(SubcategoryScreenSideEffect.BackPressed)
        }
    }
}
