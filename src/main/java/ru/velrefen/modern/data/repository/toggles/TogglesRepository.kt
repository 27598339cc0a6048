/*
 * Declares asynchronous loading of toggles, delivered as a list or an error through one listener.
 */
package ru.velrefen.modern.data.repository.toggles

import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.domain.models.Toggle
import ru.velrefen.modern.data.common.OperationListener

interface TogglesRepository {
    fun loadToggles(operationListener: OperationListener<List<Toggle>, ErrorModelNew>)
}
