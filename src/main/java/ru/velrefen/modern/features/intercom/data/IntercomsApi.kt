/*
 * Declares the Retrofit endpoints for intercoms and cameras: listing them by item, picking up and
 * hanging up calls, opening a door, renaming an intercom and exchanging a WebRTC session
 * description. Each method suspends and returns the raw Retrofit Response, so callers must check
 * the status and body themselves.
 */
package ru.velrefen.modern.features.intercom.data

import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import ru.velrefen.modern.features.intercom.data.model.CameraDto
import ru.velrefen.modern.features.intercom.data.model.IntercomDto
import ru.velrefen.modern.features.intercom.data.model.OpenDoorResponseDto
import ru.velrefen.modern.features.intercom.data.model.SdpResponse
import ru.velrefen.modern.features.intercom.data.model.UpdateIntercomNameRequest

internal interface IntercomsApi {

    @GET("intercoms/by-item/{itemId}")
    suspend fun getIntercoms(
        @Path("itemId") itemId: Long,
    ): Response<List<IntercomDto>>

    @GET("cameras/by-item/{itemId}")
    suspend fun getCameras(
        @Path("itemId") itemId: Long,
    ): Response<List<CameraDto>>

    /**
     * Pickup and hangup are addressed by a SIP identifier string, not a numeric id, and their
     * reply has no body, so only the status matters.
     */
    @POST("intercoms/rubetek/{identifier}/pickup")
    suspend fun pickupRubetek(
        @Path("identifier") sipIdentifier: String,
    ): Response<Unit>

    @POST("intercoms/rubetek/{identifier}/hangup")
    suspend fun hangupRubetek(
        @Path("identifier") sipIdentifier: String,
    ): Response<Unit>

    @POST("intercoms/{id}/open-door")
    suspend fun openDoorByIntercomUuid(
        @Path("id") id: Long,
    ): Response<OpenDoorResponseDto>

    @POST("intercoms/{id}/settings/name")
    suspend fun changeIntercomName(
        @Path("id") intercomId: Long,
        @Body updateIntercomNameRequest: UpdateIntercomNameRequest,
    ): Response<Unit>

    /**
     * The SDP goes up as a raw RequestBody, so its content type is set by whoever builds that
     * body.
     */
    @POST("intercoms/{id}/webrtc")
    suspend fun createPeerToPeerConnect(
        @Path("id") id: Long, @Body sdp: RequestBody,
    ): Response<SdpResponse>
}
