/*
 * Wraps each TransportServerModel in a Transport, keeping order and count. An empty list maps to
 * an empty list.
 */
package ru.velrefen.data.repository.requests

import ru.velrefen.data.model.Transport
import ru.velrefen.domain.models_old.TransportServerModel

internal object RequestRepositoryImplGetTransportsClosure3 : (List<TransportServerModel>) -> List<Transport> {
    override fun invoke(dtoList: List<TransportServerModel>) = dtoList.map{Transport(it)}
}
