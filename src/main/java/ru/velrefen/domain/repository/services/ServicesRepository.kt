package ru.velrefen.domain.repository.services

import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.models_old.AddressForService
import ru.velrefen.domain.models_old.ConfigurationItem
import ru.velrefen.domain.models_old.DatesTimeSlot
import ru.velrefen.domain.models_old.Service

/**
 * Contract for the service catalogue, the addresses a service can be ordered at and booking slots.
 */
interface ServicesRepository {

    /**
     * Возвращает список популярных услуг
     * @return ResponseResult<List<Service>>
     */
    suspend fun getPopularServices(): ResponseResult<List<Service>>

    /**
     * Возвращает список найденных услуг
     * @param selectedConfigurationItemId - идентификатор конфигурации
     * @param query - строка для поиска
     * @return ResponseResult<List<Service>>
     */
    suspend fun searchServices(selectedConfigurationItemId: Long, query: String): ResponseResult<List<Service>>

    /**
     * Возвращает услуги для коммунальных счетов
     */
    suspend fun getServicesForUtilities(): ResponseResult<Service?>

    /**
     * Возвращает услугу по идентификатору
     */
    suspend fun getServiceFullInfo(serviceId: Long): ResponseResult<Service>

    /**
     * Возвращает системную услугу по имени
     */
    suspend fun getSystemServiceInfo(serviceName: String): ResponseResult<Service>

    /**
     * Возвращает адреса, по которым можно заказать услугу
     */
    suspend fun getAddressesForService(serviceId: Long): ResponseResult<List<AddressForService>>

    /**
     * Возвращает доступные интервалы времени для указанного периода
     * @param serviceId - идентификатор услуги
     * @param from - дата, с которой будут запрашиваться интервалы времени
     * @param to - дата, до которой будут запрашиваться интервалы времени
     * @return ResponseResult<List<DatesTimeSlot>>
     */
    suspend fun getTimeSlots(
        serviceId: Long,
        from: String,
        to: String
    ): ResponseResult<List<DatesTimeSlot>>

    /**
     * Looks up a configuration item where the given service can be ordered.
     */
    suspend fun getAvailableConfigurationItemByServiceId(serviceId: Long): ResponseResult<ConfigurationItem>

    /**
     * Services are filtered by category inside the selected configuration item.
     */
    suspend fun getServicesByCategoryId(selectedConfigurationItemId: Long, categoryId: Long): ResponseResult<Service>

    suspend fun getServicesByClientId(selectedConfigurationItemId: Long): ResponseResult<Service>
}
