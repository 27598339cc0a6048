package ru.velrefen.data.network.api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.velrefen.data.model.meters.MeterInfoDto
import ru.velrefen.data.model.meters.MeterValueDto
import ru.velrefen.domain.model.meters.Meter
import ru.velrefen.domain.models_old.EditCounterData
import ru.velrefen.domain.models_old.NewCounterData
import ru.velrefen.domain.models_old.PageInfo
import ru.velrefen.domain.models_old.meters.MeterNewValue

/**
 * Meter endpoints; the two editCounter overloads hit the same URL and differ only in body type.
 */
interface MetersApi {

    /**
     * Get meter list
     * @param configurationItemId - client lk id
     * @param meterTypes - список типов счетчиков
     * @return List of meters
     */
    @GET("api/api/clients/meters/for-item/{itemId}")
    suspend fun getMeters(
        @Path("itemId") configurationItemId: Long,
        @Query("meterTypes") meterTypes: List<String>,
    ): Response<List<MeterInfoDto>>

    /**
     * Get meter information
     * @param meterId - meter identificator
     * @return Meter object
     */
    @GET("api/api/clients/meters/{meterId}")
    suspend fun getMeterById(@Path("meterId") meterId: Long): Response<MeterInfoDto>

    /**
     * Get meter value list
     * @param meterId - meter identificator
     * @param page - page number
     * @param size - page size
     * @return Response with meter values
     */
    @GET("api/api/clients/meters/{meterId}/values")
    suspend fun getMeterValueList(
        @Path("meterId") meterId: Long,
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): Response<PageInfo<MeterValueDto>>

    /**
     * send value for meter
     * @param checkValuesRestrictions - check other values
     * @param newValue - value
     * @return Response with result
     */
    @POST("api/api/clients/meters/{meterId}/values")
    suspend fun sendMeterValues(
        @Path("meterId") meterId: Long,
        @Query("withOptionalCheck") checkValuesRestrictions: Boolean,
        @Body newValue: MeterNewValue,
    ): Response<ResponseBody>

    /**
     * Create new counter
     * @param createCounterData - counter data
     * @return Response with counter info
     */
    @POST("api/api/v2/client/meters")
    suspend fun createNewCounter(
        @Body createCounterData: NewCounterData,
    ): Response<Meter>

    /**
     * Edit counter
     * @param meterId - meter id
     * @param newCounterData - new counter data
     * @return Response with counter info
     */
    @POST("api/api/v2/client/meters/{meterId}/update")
    suspend fun editCounter(
        @Path("meterId") meterId: Long,
        @Body newCounterData: NewCounterData,
    ): Response<Meter>

    /**
     * Edit counter
     * @param meterId - meter id
     * @param newCounterData - new counter data
     * @return Response with counter info
     */
    @POST("api/api/v2/client/meters/{meterId}/update")
    suspend fun editCounter(
        @Path("meterId") meterId: Long,
        @Body newCounterData: EditCounterData,
    ): Response<Meter>
}
