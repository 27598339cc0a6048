/*
 * Declares the contract for loading feature toggles from a suspend call, with optional listeners
 * for results and errors; the returned list may be null.
 */
package ru.velrefen.modern.domain.usecase.configuration

import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.models.Toggle

interface TogglesUseCase {
    suspend fun loadToggles(
        getTogglesListener: LoginModelOperations.GetTogglesListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ): List<Toggle>?
}
