/*
 * Identity mapping that returns the fetched TransportServerModel unchanged.
 */
package ru.velrefen.data.repository.requests

import ru.velrefen.domain.models_old.TransportServerModel

internal object RequestRepositoryImplGetTransportInfoClosure3 : (TransportServerModel) -> TransportServerModel {
    override fun invoke(it: TransportServerModel) = it
}
