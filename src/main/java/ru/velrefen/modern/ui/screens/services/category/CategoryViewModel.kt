/*
 * Runs a service-category screen on Orbit MVI. Screen events arrive through onEvent and become
 * intents that either reduce CategoryScreenState or hand off to a dedicated transformer. The
 * screen must call init first. Init either fetches the service tree for a configuration item
 * through the use case or falls back to a service passed in. The loaded children, plus an optional
 * contract-offer entry, become the flat item list the screen shows. The fields below keep what
 * init received and the loaded tree, so later clicks and reloads can use them.
 */
package ru.velrefen.modern.ui.screens.services.category

import android.text.TextUtils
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
import ru.velrefen.domain.models_old.Service
import ru.velrefen.domain.models_old.adapter_items.ServicesOffer
import ru.velrefen.domain.usecase.services.GetServicesByCategoryIdUseCase
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

@HiltViewModel
class CategoryViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getServicesByCategoryIdUseCase: GetServicesByCategoryIdUseCase
) : BaseComposeViewModel<CategoryScreenEvent>(), ContainerHost<CategoryScreenState, CategoryScreenSideEffect> {
    /**
     * The container starts from an empty CategoryScreenState and is tied to savedStateHandle, so
     * Orbit can restore state across process recreation.
     */
    override val container: Container<CategoryScreenState, CategoryScreenSideEffect> = container(CategoryScreenState(), savedStateHandle)


    /**
     * Holds -1 only until init runs; init overwrites it on every call, even with null.
     */
    private var cachedConfigurationItemId: Long? = -1
    private var serviceId: Long = 0
    private var focusedServiceId: Long = 0
    private var fakeService: Service? = null
    /**
     * While this stays null, every init call starts loading again. It is set only by a successful
     * fetch, so a failed fetch or the fallback path leaves it null.
     */
    internal var cachedServicesTree: Service? = null

    override fun showErrorDialog(errorModel: ErrorModelNew) {
        intent(transformer = CategoryViewModelShowErrorDialogClosure(errorModel))
    }

    override fun hideErrorDialog() {
        intent {
            reduce {
                state.copy(errorDialogState = ErrorDialogState.Gone)
            }
        }
    }

    override fun onEvent(event: CategoryScreenEvent) {
        when(event) {
            is CategoryScreenEvent.OnLinkClick -> openLink(event.url)
            is CategoryScreenEvent.OnCategoryClick -> onCategoryClick(event.service)
            is CategoryScreenEvent.OnBackPressed -> onBackPressed()
            is CategoryScreenEvent.OnChangeDescriptionExpandedState -> setDescriptionExpandedState(event.isExpanded)
            is CategoryScreenEvent.OnHideErrorDialog -> hideErrorDialog()
        }
    }

    /**
     * The configuration item id is refreshed on every call, but the service ids and fallback
     * service are taken only while no tree is cached. A repeated init after a successful load
     * therefore changes only the id that clicks pass on.
     */
    fun init(
        serviceId: Long,
        fakeService: Service?,
        focusedServiceId: Long,
        configurationItemId: Long?
    ) {
        cachedConfigurationItemId = configurationItemId
        if (cachedServicesTree == null) {
            this.serviceId = serviceId
            this.focusedServiceId = focusedServiceId
            this.fakeService = fakeService
            initialLoading(serviceId, configurationItemId)
        }
    }

    private fun initialLoading(
        serviceId: Long,
        configurationItemId: Long?
    ) {
        // Example: serviceId 5 with configurationItemId 12 fetches from the use case; serviceId
        // -1, or any id with a null configurationItemId, takes the fallback branch.
        if (serviceId >= 0 && configurationItemId != null) {
            loadServices(configurationItemId)
        } else {
            intent {
                // Posted even when the fallback service is null or has no children, so the side
                // effect fires before any list is reduced.
                postSideEffect(CategoryScreenSideEffect.OpenService(this@CategoryViewModel.fakeService))
            }
            // With no fallback children, no list reduce happens here.
            if (fakeService != null && fakeService!!.children != null) {
                val data: List<Any> = fakeService!!.children!!.toMutableList()
                intent {
                    reduce(
                        CategoryViewModelInitialLoadingClosure2x1x1(
                            this@CategoryViewModel,
                            data
                        )
                    )
                }
            }
        }
    }

    private fun openLink(url: String) {
        intent(transformer = CategoryViewModelOpenLinkClosure(url))
    }

    private fun loadServices(configurationItemId: Long) {
        // Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared. It
        // reads the serviceId field, which init assigned just before calling this.
        viewModelScope.launch {
            val response = getServicesByCategoryIdUseCase(configurationItemId, serviceId)
            when (response) {
                is ResponseResult.Success -> {
                    cachedServicesTree = response.data
                    // A successful response whose tree has null children shows nothing and posts
                    // no side effect.
                    if (cachedServicesTree?.children != null) {
                        showService()
                    }
                }

                is ResponseResult.Error -> {
                    // A reduce intent is sent before the error dialog is shown.
                    intent(transformer = CategoryViewModelLoadServicesClosure1x1())
                    showErrorDialog(response.error)
                }
            }
        }
    }

    private fun showService() {
        val servicesList = mutableListOf<Any>()
        // A child with id -1 empties the list and stops the loop. For example, children [A, B, -1,
        // C] give an empty list, while [A, B] give [A, B].
        if (cachedServicesTree != null && cachedServicesTree!!.children != null) {
            for (service in cachedServicesTree!!.children!!) {
                // A child with id -1 means no services are listed
                if (service != null && service.id == -1L) {
                    servicesList.clear()
                    break
                }
                servicesList.add(service)
            }
        }
        // TextUtils.isEmpty treats null and "" alike. The offer is appended even after the -1
        // marker cleared the list, so such a tree shows only the offer item.
        if (!TextUtils.isEmpty(cachedServicesTree?.contractOfferUrl)) {
            servicesList.add(ServicesOffer(cachedServicesTree?.contractOfferUrl))
        }
        intent {
            postSideEffect(CategoryScreenSideEffect.OpenService(cachedServicesTree))
            reduce(
                CategoryViewModelShowServiceClosure2x1(this@CategoryViewModel, servicesList)
            )
        }
    }


    private fun onCategoryClick(service: Service) {
        // Checks run in order: category first, then info or fast-ticket items, then KPP, then a
        // plain new request. A category with a description therefore still opens as a subcategory.
        val isInfoItem = service.hasImportantDescription() || service.hasDescription()
        val configurationItemId = cachedConfigurationItemId
        if (service.isCategory) {
            // A null name is passed on as an empty string.
            onSubcategoryClick(service.id, configurationItemId, service.name?: "")
        } else if (isInfoItem || service.isFastTicketCreation) {
            onServiceInfoClick(service.id, configurationItemId, null)
        } else if (service.isKpp) {
            onNewKppCreateRequestClick(service.id, configurationItemId, null)
        } else {
            onNewRequestClick(service.id, configurationItemId, null)
        }
    }

    private fun onSubcategoryClick(serviceId: Long, configurationItemId: Long?, subcategoryName: String) {
        intent(transformer = CategoryViewModelOnSubcategoryClickClosure(serviceId, configurationItemId, subcategoryName))
    }

    private fun onServiceInfoClick(serviceId: Long, configurationItemId: Long?, source: String?) {
        intent(transformer = CategoryViewModelOnServiceInfoClickClosure(serviceId, configurationItemId, source))
    }

    private fun onNewKppCreateRequestClick(
        serviceId: Long,
        configurationItemId: Long?,
        source: String?

    ) {
        intent(transformer = CategoryViewModelOnNewKppCreateRequestClickClosure(serviceId, configurationItemId, source))
    }

    private fun onNewRequestClick(serviceId: Long, configurationItemId: Long?, source: String?) {
        intent(transformer = CategoryViewModelOnNewRequestClickClosure(serviceId, configurationItemId, source))
    }

    private fun setDescriptionExpandedState(isExpanded: Boolean) {
        intent(transformer = CategoryViewModelSetDescriptionExpandedStateClosure(isExpanded))
    }

    private fun onBackPressed() {
        intent(transformer = CategoryViewModelOnBackPressedClosure())
    }
}
