package ru.velrefen.domain.repository.requests

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.data.model.NewKppRequestModel
import ru.velrefen.data.model.Transport
import ru.velrefen.domain.model.clients.Request
import ru.velrefen.domain.model.requests.RequestsType
import ru.velrefen.domain.models_old.AttachedFile
import ru.velrefen.domain.models_old.DateRequest
import ru.velrefen.domain.models_old.FastTicketResponse
import ru.velrefen.domain.models_old.Invoice
import ru.velrefen.domain.models_old.RateInfo
import ru.velrefen.domain.models_old.RequestIdFastOrder
import ru.velrefen.domain.models_old.SearchResult
import ru.velrefen.domain.models_old.TransportServerModel

/**
 * Contract for tickets: listing, creation, rating, attachments, invoices and vehicle passes.
 */
interface RequestRepository {

    /**
     * Возвращает заявки
     * @param selectedItemId - выбранный лицевой счет. Если 0, значит это все лицевые счета
     * @param requestsType - тип получаемых заявок
     * @return поток с пагинацией заявок
     */
    fun getRequests(
        requestsType: RequestsType,
        selectedItemId: Long,
    ): Flow<PagingData<Request>>

    /**
     * Возвращает информацию о заявке
     * @param requestId - идентификатор заявки
     * @return  [Request]
     */
    suspend fun getRequestInfo(requestId: Long): ResponseResult<Request>

    /**
     * Возвращает поток с пагинацией счетов отдельной заявки
     * @param requestId - идентификатор заявки
     * @return Flow<PagingData<Invoice>>
     */
    fun getRequestInvoices(requestId: Long): Flow<PagingData<Invoice>>

    /**
     * Возвращает список найденных заявок, документов, сообщений пользователя
     * @param query - строка для поиска
     *
     * [ResponseResult.Success] this would be an instance of [MutableList] containing [SearchResult]
     */
    suspend fun searchRequests(query: String): ResponseResult<List<SearchResult>>

    /**
     * Сохранение рейтинга
     * @param requestId - идентификатор заявки
     * @param requestRatingData - заполненная пользователем информация
     * @return  [Request]
     */
    suspend fun setRequestRating(
        requestId: Long,
        requestRatingData: RateInfo,
    ): ResponseResult<Request>

    /**
     * Метод создает заявку в системе
     * @param request - заявка
     * @return  [Request]
     */
    suspend fun createRequest(
        request: Request
    ): ResponseResult<Request>

    /**
     * Возвращает список вложений для указанной заявки
     * @param requestId - идентификатор заявки
     * @return ResponseResult<List<AttachedFile>>
     */
    suspend fun getRequestAttachments(requestId: Long): ResponseResult<List<AttachedFile>>

    /**
     * Метод создает заявку на пропуск автомобиля
     * @param request - заявка для КПП
     * @return  [Request]
     */
    suspend fun createKppRequest(
        request: NewKppRequestModel
    ): ResponseResult<Request>

    /**
     * Возвращает список автомобилей
     * @param carNumberQuery - номер автомобиля для поиска
     * @return ResponseResult<List<Transport>>
     */
    suspend fun getTransports(carNumberQuery: String): ResponseResult<List<Transport>>

    /**
     * Поиск автомобиля.
     *
     * [ResponseResult.Success] this would be an instance of [TransportServerModel]
     */
    suspend fun getTransportInfo(carNumber: String): ResponseResult<TransportServerModel>

    /**
     * Возвращает список счетов одной заявки
     * @param requestId - идентификатор заявки
     * @return ResponseResult<List<Invoice>>
     */
    suspend fun getRequestInvoicesList(requestId: Long): ResponseResult<List<Invoice>>

    /**
     * Возврат заявки в работу.
     *
     * @param ticketId - идентификатор заявки
     * @param reason - обоснование возврата
     * @param newSlotReservation - новая дата, на которую возвращается заявка
     */
    suspend fun returnToWork(
        ticketId: Long,
        reason: String,
        newSlotReservation: DateRequest?,
        attachments: List<AttachedFile>
    ): ResponseResult<Request>

    /**
     * Метод создает просто заявку в системе без связи со сметой
     * @param configurationItemId - идентификатор конфигурации
     * @param ids - список заявок
     * @return ResponseResult<FastTicketResponse>
     */
    suspend fun fastCreateRequests(
        configurationItemId: Long,
        ids: List<RequestIdFastOrder>
    ): ResponseResult<FastTicketResponse>

    /**
     * Orders a service and returns the invoice to pay right away; serviceProductCount is the
     * quantity ordered and timeSlot the booked slot.
     */
    suspend fun fastPayRequest(
        serviceId: Long,
        itemId: Long,
        serviceProductCount: Int,
        timeSlot: DateRequest
    ): ResponseResult<Invoice>
}
