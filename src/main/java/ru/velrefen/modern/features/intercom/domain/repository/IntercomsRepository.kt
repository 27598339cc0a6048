/*
 * Declares the suspending calls that the intercom use cases delegate to. Listing intercoms and
 * cameras is keyed by a configuration item id, door and rename actions by an intercom id, and the
 * call actions by a session id string. Every result comes wrapped in ResponseResult.
 */
package ru.velrefen.modern.features.intercom.domain.repository

import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.modern.features.intercom.data.model.UpdateIntercomNameRequest
import ru.velrefen.modern.features.intercom.domain.model.Camera
import ru.velrefen.modern.features.intercom.domain.model.Intercom
import ru.velrefen.modern.features.intercom.domain.model.OpenDoorData

interface IntercomsRepository {

    suspend fun getIntercoms(
        configurationItemId: Long,
    ): ResponseResult<List<Intercom>>

    suspend fun getCameras(
        configurationItemId: Long,
    ): ResponseResult<List<Camera>>

    suspend fun openDoor(
        intercomId: Long,
    ): ResponseResult<OpenDoorData>

    suspend fun changeIntercomName(
        intercomId: Long,
        updateIntercomNameRequest: UpdateIntercomNameRequest,
    ): ResponseResult<Unit>

    /**
     * Sends an SDP offer string for the given intercom and returns the answer string of the SDP
     * offer/answer exchange.
     */
    suspend fun getSdpAnswer(
        intercomId: Long,
        sdpOffer: String,
    ): ResponseResult<String>

    suspend fun pickupRubetek(
        callSessionId: String,
    ): ResponseResult<Unit>

    suspend fun hangupRubetek(
        callSessionId: String,
    ): ResponseResult<Unit>
}
