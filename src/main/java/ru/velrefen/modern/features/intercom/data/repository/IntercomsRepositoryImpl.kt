/*
 * Sends intercom, camera, door-opening, renaming and call-control requests, each through the
 * inherited fetchData with two lambdas: a remote call on the injected IntercomsApi and a mapper
 * that turns the response into a domain value. Each method is a suspend function and returns a
 * ResponseResult, so callers get the mapped value or whatever outcome fetchData produces. The
 * class holds no state besides the API reference, so its calls need no particular order.
 */
package ru.velrefen.modern.features.intercom.data.repository

import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import ru.velrefen.core.data.base.BaseRepositoryImpl
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.modern.features.intercom.data.IntercomsApi
import ru.velrefen.modern.features.intercom.data.mappers.toCamera
import ru.velrefen.modern.features.intercom.data.mappers.toIntercom
import ru.velrefen.modern.features.intercom.data.mappers.toOpenDoorData
import ru.velrefen.modern.features.intercom.data.model.UpdateIntercomNameRequest
import ru.velrefen.modern.features.intercom.domain.model.Camera
import ru.velrefen.modern.features.intercom.domain.model.Intercom
import ru.velrefen.modern.features.intercom.domain.model.OpenDoorData
import ru.velrefen.modern.features.intercom.domain.repository.IntercomsRepository

class IntercomsRepositoryImpl @Inject internal constructor(
    private val intercomsApi: IntercomsApi
) : BaseRepositoryImpl(), IntercomsRepository {
    /**
     * The response list may hold null DTOs, and mapNotNull drops them, so a list of three items
     * with one null yields two Intercom values.
     */
    override suspend fun getIntercoms(configurationItemId: Long): ResponseResult<List<Intercom>> {
        return fetchData(
            remoteDataCall = { intercomsApi.getIntercoms(configurationItemId) },
            mapper = { dtoList ->
                dtoList.mapNotNull { dto ->
                    dto?.toIntercom()
                }
            }
        )
    }

    /**
     * Null camera DTOs are skipped the same way before mapping to Camera.
     */
    override suspend fun getCameras(configurationItemId: Long): ResponseResult<List<Camera>> {
        return fetchData(
            remoteDataCall = { intercomsApi.getCameras(configurationItemId) },
            mapper = { dtoList ->
                dtoList.mapNotNull { dto ->
                    dto?.toCamera()
                }
            }
        )
    }

    override suspend fun getSdpAnswer(intercomId: Long, sdpOffer: String): ResponseResult<String> {
        // The SDP offer goes out as a raw text body typed application/sdp instead of a serialized
        // object, and only the sdp field of the reply becomes the result string.
        return fetchData(
            remoteDataCall = {
                val mediaType = "application/sdp".toMediaTypeOrNull()
                val requestBody = sdpOffer.toRequestBody(mediaType)
                intercomsApi.createPeerToPeerConnect(intercomId, requestBody)
            },
            mapper = { sdpAnswer ->
                sdpAnswer.sdp!!
            }
        )
    }

    override suspend fun openDoor(intercomId: Long): ResponseResult<OpenDoorData> {
        return fetchData(
            remoteDataCall = { intercomsApi.openDoorByIntercomUuid(intercomId) },
            mapper = { openDoorDto ->
                openDoorDto.toOpenDoorData()
            }
        )
    }

    override suspend fun changeIntercomName(
        intercomId: Long,
        updateIntercomNameRequest: UpdateIntercomNameRequest
    ): ResponseResult<Unit> {
        // The mapper ignores the response, so success carries only Unit.
        return fetchData(
            remoteDataCall = {
                intercomsApi.changeIntercomName(
                    intercomId = intercomId,
                    updateIntercomNameRequest = updateIntercomNameRequest
                )
            },
            mapper = {}
        )
    }

    /**
     * The call session id is passed to the API as its sipIdentifier argument, and the reply body
     * is discarded.
     */
    override suspend fun pickupRubetek(callSessionId: String): ResponseResult<Unit> {
        return fetchData(
            remoteDataCall = {
                intercomsApi.pickupRubetek(
                    sipIdentifier = callSessionId
                )
            },
            mapper = {}
        )
    }

    /**
     * Takes the same path as pickupRubetek but calls the hangup endpoint.
     */
    override suspend fun hangupRubetek(callSessionId: String): ResponseResult<Unit> {
        return fetchData(
            remoteDataCall = {
                intercomsApi.hangupRubetek(
                    sipIdentifier = callSessionId
                )
            },
            mapper = {}
        )
    }
}
