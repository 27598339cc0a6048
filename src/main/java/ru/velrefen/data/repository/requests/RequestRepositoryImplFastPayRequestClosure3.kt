/*
 * Identity mapping that returns the Invoice from the fast-pay call unchanged.
 */
package ru.velrefen.data.repository.requests

import ru.velrefen.domain.models_old.Invoice

internal object RequestRepositoryImplFastPayRequestClosure3 : (Invoice) -> Invoice {
    override fun invoke(it: Invoice) = it
}
