/*
 * A callback that takes a Unit result and ignores it.
 */
package ru.velrefen.modern.features.intercom.data.repository

internal object IntercomsRepositoryImplPickupRubetekClosure3 : Function1<Unit, Unit> {
    override fun invoke(it: Unit) {
        // do nothing
    }
}
