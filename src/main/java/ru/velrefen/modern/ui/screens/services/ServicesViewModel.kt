/*
 * Drives an Orbit MVI services screen: it loads the client's addresses, picks the selected one,
 * fetches that address's service tree, and turns the tree into category chips and service cards.
 * Data flows init → initialLoading → loadAddresses → onAddressesLoaded → getServices →
 * setSelectedRootCategory → showCurrentService, which pushes the chips and cards through a
 * transformer. The steps share mutable fields rather than passing values: the cached tree, the
 * working child list, the selected chip, the selected address and a pending focus id.
 * selectedConfigurationItem must be set before getServices or search, or both silently return
 * without loading anything.
 */
package ru.velrefen.modern.ui.screens.services

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Collections
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.presentation.base.BaseComposeViewModel
import ru.velrefen.domain.model.clients.ConfigurationItemsList
import ru.velrefen.domain.models_old.ConfigurationItem
import ru.velrefen.domain.models_old.Service
import ru.velrefen.domain.usecase.configuration_item.GetConfigurationItemsUseCase
import ru.velrefen.domain.usecase.configuration_item.GetCurrentConfigurationItemsUseCase
import ru.velrefen.domain.usecase.services.GetServicesByClientIdUseCase
import ru.velrefen.domain.usecase.services.GetServicesByQueryUseCase
import ru.velrefen.helpers.BuildConfigHelper
import ru.velrefen.modern.ui.screens.services.components.ServiceCard
import ru.velrefen.modern.ui.screens.services.components.ServiceChips

/** ViewModel модуля "Услуги". */
@HiltViewModel
class ServicesViewModel @Inject constructor(
    internal val getServicesByQueryUseCase: GetServicesByQueryUseCase,
    private val getServicesByClientIdUseCase: GetServicesByClientIdUseCase,
    private val getConfigurationItemsUseCase: GetConfigurationItemsUseCase,
    private val getCurrentConfigurationItemsUseCase: GetCurrentConfigurationItemsUseCase,
    savedStateHandle: SavedStateHandle,
) : BaseComposeViewModel<ServicesScreenEvent>(),
    ContainerHost<ServicesState, ServicesSideEffect> {

    /**
     * The Orbit container starts from a default ServicesState and is bound to the SavedStateHandle
     * passed in by Hilt.
     */
    override val container: Container<ServicesState, ServicesSideEffect> =
        container(ServicesState(), savedStateHandle)

    /**
     * Root of the last successfully loaded tree; while it is null, init always takes the full
     * reload path.
     */
    private var cachedServicesTree: Service? = null
    /**
     * Address list from the last successful load, kept so init can switch to another address id
     * without fetching the list again.
     */
    internal var cachedConfigurationItems: List<ConfigurationItem>? = null
    private var selectedAddressInd: Int = 0
    /**
     * Handle to the running search, so each new search cancels the previous one before launching.
     */
    private var searchJob: Job? = null
    /**
     * Working copy of the root's children, rebuilt on every showCurrentService call, which may
     * append a synthetic "other services" folder and sort it.
     */
    private var _children: MutableList<Service?>? = mutableListOf()
    /**
     * Currently selected chip; null means no category is chosen, and showCurrentService then
     * builds cards from every category.
     */
    internal var cachedCurrentChipsService: Service? = null
    /**
     * Address id requested by the caller, with -1 when none was given, later used to resolve
     * selectedConfigurationItem.
     */
    private var selectedAddressId: Long = -1
    internal var selectedConfigurationItem: ConfigurationItem? = null
    /**
     * Pending root category to select after the next tree load; -1 means none, and getServices
     * resets it to -1 once it has been handled.
     */
    internal var focusedServiceId: Long = -1
    /**
     * Source value from the latest full reload; the search and click closures receive this
     * ViewModel and can read it.
     */
    internal var cachedSource: String? = null
    var searchResults: List<Service>? = null

    /**
     * Exposes the same list instance as _children, typed as read-only, so it reflects later
     * rebuilds.
     */
    val children: List<Service?>? get() = _children

    /**
     * @param focusedServiceId id корневой категории, которую нужно выбрать после загрузки (-1 - без выбора)
     */
    fun init(needRefresh: Boolean, selectedConfigurationItemId: Long?, focusedServiceId: Long, source: String?) {
        // True only when an id was passed and it differs from the current item; for example,
        // current 5 and passed 7 gives true, while a passed null gives false.
        val newIdIsDifferent =
            selectedConfigurationItemId != null && selectedConfigurationItemId != selectedConfigurationItem?.id

        // A full reload runs when a refresh is requested or no tree is cached; otherwise only an
        // address switch from the cache is possible, and the focus id and source are ignored.
        if (needRefresh || cachedServicesTree == null) {
            // The init transformer runs before the new parameters are stored and loading starts.
            intent(transformer = ServicesViewModelInitClosure())
            // A null id is stored as -1, so the address lookup in onAddressesLoaded gets -1 as its
            // id to find.
            selectedAddressId = selectedConfigurationItemId ?: -1
            this.focusedServiceId = focusedServiceId
            cachedSource = source
            initialLoading()
        } else if (newIdIsDifferent) {
            // Looks only in the cached list; if the id is not there, nothing changes.
            val newCachedConfigurationItem = cachedConfigurationItems?.firstOrNull { configurationItem ->
                configurationItem.id == selectedConfigurationItemId
            }
            newCachedConfigurationItem?.let { setSelectedAddress(it) }
        }
    }

    /**
     * Maps every screen event to its handler; each handler updates state through its own intent.
     */
    override fun onEvent(event: ServicesScreenEvent) {
        when (event) {
            is ServicesScreenEvent.OnServiceCardClick -> onServiceCardClick(event.serviceId)
            is ServicesScreenEvent.ShowAddressSelector -> showAddressSelector()
            is ServicesScreenEvent.HideAddressSelector -> hideAddressSelector()
            is ServicesScreenEvent.OnRefresh -> refreshData()
            is ServicesScreenEvent.SetSelectedAddress -> setSelectedAddress(event.selectedAddress)
            is ServicesScreenEvent.SetSelectedRootCategory -> {
                setSelectedRootCategory(event.serviceId)
            }
            is ServicesScreenEvent.OnSearchQueryChanged -> searchServices(event.query)
            is ServicesScreenEvent.OnServiceFromSearchSelected -> {
                onServiceFromSearchSelected(event.service, event.selectedAddressId, event.from)
            }
            is ServicesScreenEvent.OnHideErrorDialog -> hideErrorDialog()
        }
    }

    /**
     * Clears the chip selection so the reloaded tree falls back to the focus id or the root as its
     * default.
     */
    private fun initialLoading() {
        cachedCurrentChipsService = null
        selectedAddressInd = 0
        loadAddresses()
    }

    /**
     * Reloads only the tree for the already selected address; the address list is not fetched
     * again.
     */
    private fun refreshData() {
        getServices()
    }

    private fun loadAddresses() {
        // The loading transformer is applied before the request, which runs in viewModelScope.
        intent(transformer = ServicesViewModelLoadAddressesClosure())
        viewModelScope.launch {
            val result = getConfigurationItemsUseCase()
            when (result) {
                is ResponseResult.Success -> onAddressesLoaded(result.data)
                is ResponseResult.Error -> showErrorDialog(result.error)
            }
        }
    }

    /**
     * A successful response with null data stops the chain here, so no address or tree is shown.
     */
    private fun onAddressesLoaded(addresses: ConfigurationItemsList?) {
        if (addresses != null) {
            cachedConfigurationItems = addresses.configurationItems
            // The item is resolved by selectedAddressId (-1 when none was requested); if this
            // yields null, getServices returns without loading.
            selectedConfigurationItem = getCurrentConfigurationItemsUseCase(
                items = addresses.configurationItems,
                idToFind = selectedAddressId
            )
            // Addresses are shown first, then the tree is fetched for the item resolved just
            // above.
            showAddresses()
            getServices()
        }
    }

    private fun showAddresses() {
        val items = cachedConfigurationItems
        // No reduce is sent for a null or empty list, so the state keeps its previous addresses.
        if (!items.isNullOrEmpty()) {
            intent {
                reduce(ServicesViewModelShowAddressesClosure1x1(this@ServicesViewModel))
            }
        }
    }

    private fun getServices() {
        // Both the item and its id must be non-null; otherwise no request is made and no error is
        // shown.
        val configurationItem = selectedConfigurationItem ?: return
        val configurationItemId = configurationItem.id ?: return
        viewModelScope.launch {
            when (val result = getServicesByClientIdUseCase(configurationItemId)) {
                is ResponseResult.Success -> {
                    cachedServicesTree = result.data
                    // Loading is switched off before the selection step, which may switch it on
                    // again while the chips are built.
                    isLoadingState(false)

                    val rootService = cachedServicesTree
                    val services = rootService?.children

                    when {
                        // A pending focus request wins over the default root selection and is
                        // cleared once matched, so a later refresh does not jump back to it. If no
                        // root category matches, the request is cleared and the default root
                        // selection is rendered.
                        focusedServiceId > -1 -> {
                            // Only top-level children are compared, so a focus id that belongs to
                            // a nested service never matches.
                            services?.forEach { service ->
                                if (service != null && focusedServiceId == service.id) {
                                    focusedServiceId = -1
                                    setSelectedRootCategory(service.id)
                                    return@launch
                                }
                            }
                            focusedServiceId = -1
                            // The fallback matches the default branch below: the root when a tree
                            // exists, otherwise an empty render.
                            if (cachedServicesTree != null) setSelectedRootCategory(cachedServicesTree?.id) else showCurrentService()
                        }

                        // With no pending focus, the default selection is the root itself.
                        cachedServicesTree != null -> setSelectedRootCategory(cachedServicesTree?.id)

                        else -> showCurrentService()
                    }
                }

                is ResponseResult.Error -> {
                    // On failure the error transformer runs first, then the error dialog is shown.
                    intent(transformer = ServicesViewModelGetServicesClosure1x1())
                    showErrorDialog(result.error)
                }
            }
        }
    }

    /**
     * Показываем выбранную категорию, заполняем state чипсами категорий и карточками сервисов.
     * Сервисы без категории добавляем в папку "Другие сервисы".
     */
    private fun showCurrentService() {
        val rootService = cachedServicesTree
        // A fresh copy of the tree's children is made on each call, so a folder appended earlier
        // does not pile up and the cached tree is never changed.
        _children = rootService?.children.orEmpty().toMutableList()

        // For example, children [CatA, S1, CatB, S2] give [S1, S2], which are wrapped in one
        // appended folder; S1 and S2 stay in the list but, as non-categories, get no chip of their
        // own.
        val services = getServicesWithoutCategory()
        val chips = arrayListOf<ServiceChips>()
        val serviceCards = arrayListOf<ServiceCard>()

        if (services.isNotEmpty()) {
            setOtherServiceFolder(services)
        }

        // Сортируем дочерние сервисы
        if (BuildConfigHelper.isMoe()) _children?.let { Collections.sort(it, Service.ServiceComparator()) }

        // The root's chip always comes first in the chip list.
        rootService?.let {
            chips.add(ServiceChips(it.id, it.name.orEmpty(), it.getIconUrlBase()))
        }

        // The selection is matched by the literal name "ROOT_SERVICE", not by id.
        if (cachedCurrentChipsService?.name == "ROOT_SERVICE") {
            // Обрабатываем когда ничего не выбрано, показываем все сервисы
            _children?.forEach { service ->
                if (service != null && service.isCategory) {
                    // Cards come only from direct children of categories; null children are
                    // skipped and deeper levels are not shown.
                    chips.add(ServiceChips(service.id, service.name.orEmpty(), service.getIconUrlBase()))
                    service.children?.forEach { s ->
                        s ?: return@forEach
                        serviceCards.add(
                            ServiceCard(
                                serviceId = s.id,
                                serviceName = s.name.orEmpty(),
                                categoryName = s.getCategoryName(),
                                parentServiceName = s.parent?.name,
                                fileUrl = s.fileUrl,
                                iconUrlBase = s.getIconUrlBase(),
                                tilesView = s.tilesView,
                                price = s.price.toDouble(),
                                minPriceInCategory = s.minPriceInCategory,
                                backgroundColor = s.getColor(),
                            )
                        )
                    }
                }
            }
        } else {
            // Обрабатываем когда уже выбрана категория, добавляем в чипсы категории и добавляем услуги в сервис кард
            _children?.forEach { service ->
                if (service != null && service.isCategory) {
                    // Every category still gets a chip; the check below only limits which
                    // categories contribute cards.
                    chips.add(ServiceChips(service.id, service.name.orEmpty(), service.getIconUrlBase()))
                    // A category other than the selected one is skipped; with a null selection,
                    // all categories add their cards.
                    if (cachedCurrentChipsService != null && service.id != cachedCurrentChipsService?.id) return@forEach
                    service.children?.forEach { s ->
                        s ?: return@forEach
                        serviceCards.add(
                            ServiceCard(
                                serviceId = s.id,
                                serviceName = s.name.orEmpty(),
                                categoryName = s.getCategoryName(),
                                parentServiceName = s.parent?.name,
                                fileUrl = s.fileUrl,
                                iconUrlBase = s.getIconUrlBase(),
                                tilesView = s.tilesView,
                                price = s.price.toDouble(),
                                minPriceInCategory = s.minPriceInCategory,
                                backgroundColor = s.getColor(),
                            )
                        )
                    }
                }
            }
        }

        // The built lists and this ViewModel go to the transformer that writes them into the
        // state.
        intent(transformer = ServicesViewModelShowCurrentServiceClosure5(chips, serviceCards, this))
    }

    private fun setSelectedRootCategory(serviceId: Long?) {
        // A null id, for example from a missing tree, leaves selection and state untouched.
        serviceId ?: return
        // The loading intent is sent only when the state is not already loading.
        if (!container.stateFlow.value.isLoading) isLoadingState(true)
        // Selecting the root's own id stores the root itself as the selected chip.
        cachedCurrentChipsService = if (cachedServicesTree?.id == serviceId) {
            cachedServicesTree
        } else {
            // This search covers only the top level of the loaded tree and _children, so a nested
            // service id yields null and the screen renders as if nothing were selected.
            cachedServicesTree?.children?.find { it?.id == serviceId } ?: _children?.find { it?.id == serviceId }
        }
        showCurrentService()
    }

    private fun setSelectedAddress(selectedAddress: ConfigurationItem) {
        // The new item is stored before its transformer and the reload, so getServices and search
        // use it.
        selectedConfigurationItem = selectedAddress
        intent(transformer = ServicesViewModelSetSelectedAddressClosure(selectedAddress, this))

        val query = container.stateFlow.value.searchString
        // With no query, the chip selection is cleared and the tree is reloaded for the new
        // address; with a query, the search is re-run against the new address instead.
        if (query.isNullOrEmpty()) {
            showAddresses()
            cachedCurrentChipsService = null
            getServices()
        } else {
            search(container.stateFlow.value.searchString!!)
        }
    }

    private fun searchServices(query: String) {
        // Queries shorter than MIN_QUERY_LENGTH but not empty trigger nothing; an empty query
        // clears the search.
        if (query.length >= MIN_QUERY_LENGTH) search(query)
        if (query.isEmpty()) clearSearch()
    }

    fun search(query: String) {
        // Without a selected address the call returns before loading is shown.
        val configurationItem = selectedConfigurationItem ?: return
        isLoadingState(true)
        searchJob?.cancel()
        // The search runs in viewModelScope through its closure, which receives the query, the
        // address and this ViewModel.
        searchJob = viewModelScope.launch(block = ServicesViewModelSearchClosure(query, configurationItem, this))
    }

    /**
     * Обработка выбора сервиса из поиска: отдельно для категории, КПП,
     * сервиса с описанием или быстрым созданием заявки и обычного сервиса.
     */
    private fun onServiceFromSearchSelected(service: Service, configurationItemId: Long?, source: String?) {
        // The branches are checked in order, so a service that is both a category and a KPP takes
        // the category branch.
        when {
            service.isCategory -> intent(
                transformer = ServicesViewModelOnServiceFromSearchSelectedClosure(service, configurationItemId)
            )
            service.isKpp -> intent(
                transformer = ServicesViewModelOnServiceFromSearchSelectedClosure2(service, source, configurationItemId)
            )
            // Any of the three flags is enough for this branch, whatever the other two are.
            service.hasImportantDescription() || service.hasDescription() || service.isFastTicketCreation -> {
                intent(
                    transformer = ServicesViewModelOnServiceFromSearchSelectedClosure3(service, source, configurationItemId)
                )
            }
            else -> intent(
                transformer = ServicesViewModelOnServiceFromSearchSelectedClosure4(service, source, configurationItemId)
            )
        }
    }

    private fun clearSearch() {
        intent(transformer = ServicesViewModelClearSearchClosure())
    }

    // _______________________________________________ Utils _______________________________________________

    private fun getServicesWithoutCategory(): ArrayList<Service> {
        val servicesWithoutCategory = arrayListOf<Service>()
        // With a null list the result is empty, so no folder is added.
        val list = _children ?: return servicesWithoutCategory
        for (it in list) {
            if (it != null && it.id == -1L) {
                // Finding an existing folder (id -1) discards everything collected so far and
                // stops, so a second folder is never added.
                servicesWithoutCategory.clear()
                break
            }
            if (it != null && !it.isCategory) servicesWithoutCategory.add(it)
        }
        return servicesWithoutCategory
    }

    private fun setOtherServiceFolder(servicesWithoutCategory: ArrayList<Service>) {
        // The synthetic folder uses id -1, which getServicesWithoutCategory treats as the marker
        // of an existing folder.
        val otherServices = Service().apply {
            id = -1L
            isCategory = true
            // The folder name comes from string resources through App.context.
            name = App.context.getString(R.string.other_services)
            children = servicesWithoutCategory
            isActive = true
        }
        // The folder is appended at the end; it moves only if the sort step runs afterwards.
        _children?.add(otherServices)
    }

    private fun isLoadingState(isLoading: Boolean) {
        // Every loading change goes through its own intent, so it is applied in the container's
        // intent order.
        intent(transformer = ServicesViewModelIsLoadingStateClosure(isLoading))
    }

    private fun showAddressSelector() {
        intent {
            // The reduce gets this ViewModel, so the selector can read the cached addresses and
            // the selected item.
            reduce(ServicesViewModelShowAddressSelectorClosure1x1(this@ServicesViewModel))
        }
    }

    private fun hideAddressSelector() {
        intent(transformer = ServicesViewModelHideAddressSelectorClosure())
    }

    // _______________________________________________ Услуги _______________________________________________

    private fun onServiceCardClick(serviceId: Long) {
        // The state is captured at click time, before the coroutine starts, and passed to the
        // Main-thread closure.
        val state = container.stateFlow.value
        // The tree search runs in a new scope on Dispatchers.Default rather than in
        // viewModelScope, and the result is handed back on Main.
        CoroutineScope(Dispatchers.Default).launch {
            intent(transformer = ServicesViewModelOnServiceCardClickClosure1x1())
            // The result may be null when the id is not found within the two levels searched.
            val service = getServiceInServicesTree(serviceId)
            withContext(
                Dispatchers.Main,
                ServicesViewModelOnServiceCardClickClosure1x2(this@ServicesViewModel, service, state)
            )
        }
    }

    private fun getServiceInServicesTree(serviceId: Long): Service? {
        // Only two levels are searched: top-level children and their children; the root itself and
        // deeper services never match, and the first match found in order is returned.
        cachedServicesTree?.children?.forEach { service ->
            if (service != null && service.id == serviceId) return service
            service?.children?.forEach { subService ->
                if (subService != null && subService.id == serviceId) return subService
            }
        }
        return null
    }

    // _______________________________________________ Ошибки _______________________________________________

    override fun showErrorDialog(errorModel: ErrorModelNew) {
        // The error is shown through a state transformer rather than as a side effect.
        intent(transformer = ServicesViewModelShowErrorDialogClosure(errorModel))
    }

    override fun hideErrorDialog() {
        intent(transformer = ServicesViewModelHideErrorDialogClosure())
    }
}
