/*
 * Serves service data to the domain layer by pairing a call on the injected API client with a
 * mapper and handing both to the inherited fetchData, which produces the ResponseResult each
 * method returns. Every method follows this shape. The class keeps no state beyond the API client,
 * so calls are independent and need no particular order. Most mappers are separate named objects;
 * two are written inline below.
 */
package ru.velrefen.data.repository.services

import javax.inject.Inject

import ru.velrefen.core.data.base.BaseRepositoryImpl
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.data.mappers.services.toAddressForService
import ru.velrefen.data.network.APIMethods
import ru.velrefen.domain.models_old.AddressForService
import ru.velrefen.domain.models_old.ConfigurationItem
import ru.velrefen.domain.models_old.DatesTimeSlot
import ru.velrefen.domain.models_old.Service
import ru.velrefen.domain.models_old.request.FilterTimeSlot
import ru.velrefen.domain.repository.services.ServicesRepository

/**
 * The remoteDataCall lambdas capture the method arguments and are handed to fetchData rather than
 * run directly in these methods.
 */
class ServicesRepositoryImpl @Inject constructor(private val apiService: APIMethods) : ServicesRepository, BaseRepositoryImpl() {
    /**
     * Uses the same services endpoint as getServicesByCategoryId, but passes only the
     * configuration item id.
     */
    override suspend fun getServicesByClientId(selectedConfigurationItemId: Long): ResponseResult<Service> {
        return fetchData(
            remoteDataCall = { apiService.services(selectedConfigurationItemId) },
            mapper = ServicesRepositoryImplGetServicesByClientIdClosure3
        )
    }

    /**
     * The query string goes to the API unchanged, with no trimming or empty check here.
     */
    override suspend fun searchServices(selectedConfigurationItemId: Long, query: String): ResponseResult<List<Service>> {
        return fetchData(
            remoteDataCall = { apiService.searchServices(selectedConfigurationItemId, query) },
            mapper = ServicesRepositoryImplSearchServicesClosure3
        )
    }

    override suspend fun getServicesByCategoryId(selectedConfigurationItemId: Long, categoryId: Long): ResponseResult<Service> {
        return fetchData(
            remoteDataCall = { apiService.services(selectedConfigurationItemId, categoryId) },
            mapper = ServicesRepositoryImplGetServicesByCategoryIdClosure3
        )
    }

    override suspend fun getPopularServices(): ResponseResult<List<Service>> {
        return fetchData(
            remoteDataCall = { apiService.popularServices() },
            mapper = ServicesRepositoryImplGetPopularServicesClosure3
        )
    }

    /**
     * This is the only method whose result type allows a null Service.
     */
    override suspend fun getServicesForUtilities(): ResponseResult<Service?> {
        return fetchData(
            remoteDataCall = { apiService.servicesForUtilities() },
            mapper = ServicesRepositoryImplGetServicesForUtilitiesClosure3
        )
    }

    override suspend fun getServiceFullInfo(serviceId: Long): ResponseResult<Service> {
        return fetchData(
            remoteDataCall = { apiService.getServiceFullInfo(serviceId) },
            mapper = ServicesRepositoryImplGetServiceFullInfoClosure3
        )
    }

    override suspend fun getSystemServiceInfo(serviceName: String): ResponseResult<Service> {
        return fetchData(
            remoteDataCall = { apiService.systemServiceInfo(serviceName) },
            mapper = ServicesRepositoryImplGetSystemServiceInfoClosure3
        )
    }

    /**
     * mapNotNull drops null entries before conversion, so the result can be shorter than the
     * response: three items with one null give two addresses.
     */
    override suspend fun getAddressesForService(serviceId: Long): ResponseResult<List<AddressForService>> {
        return fetchData(
            remoteDataCall = { apiService.getAvailableAddressesForService(serviceId) },
            mapper = { listOfDto ->
                listOfDto.mapNotNull { it?.toAddressForService() }
            }
        )
    }

    /**
     * The mapper is an identity function: the response is already typed as ConfigurationItem, so
     * it passes through unchanged.
     */
    override suspend fun getAvailableConfigurationItemByServiceId(serviceId: Long): ResponseResult<ConfigurationItem> {
        return fetchData(
            remoteDataCall = { apiService.getConnectedConfigurationItem(serviceId) },
            mapper = {
                it
            }
        )
    }

    /**
     * from and to are wrapped in a FilterTimeSlot exactly as given, and their format is not
     * checked here.
     */
    override suspend fun getTimeSlots(serviceId: Long, from: String, to: String): ResponseResult<List<DatesTimeSlot>> {
        return fetchData(
            remoteDataCall = { apiService.getTimeSlots(serviceId, FilterTimeSlot(from, to)) },
            mapper = ServicesRepositoryImplGetTimeSlotsClosure3
        )
    }
}
