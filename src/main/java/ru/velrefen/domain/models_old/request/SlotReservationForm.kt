/*
 * Wraps one DateRequest, which may be null, in an open Parcelable class under the same field name.
 */
package ru.velrefen.domain.models_old.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.velrefen.domain.models_old.DateRequest

@Parcelize
open class SlotReservationForm(val slotReservationForm: DateRequest?) : Parcelable
