/*
 * Declares three RxJava loaders of PaymentTerminalCommission, two keyed by an item id and one
 * taking no argument.
 */
package ru.velrefen.domain.interactor

import io.reactivex.Observable
import ru.velrefen.modern.data.model.PaymentTerminalCommission

interface PaymentTerminalModelOperations {

    fun loadRepairTerminalSettings(itemId: Long): Observable<PaymentTerminalCommission>

    fun loadUtilitiesTerminalSettings(itemId: Long): Observable<PaymentTerminalCommission>

    fun loadFreeTerminalSettings(): Observable<PaymentTerminalCommission>
}
