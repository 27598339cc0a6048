/*
 * Parcelable pairing of one event type with its list of confirmation routes.
 */
package ru.velrefen.modern.data.network.dto.registration

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.velrefen.modern.data.network.dto.UAEventType

/**
 * Both fields are non-null, though the routes list may be empty.
 */
@Parcelize
data class EventsTypeRoutes(
    val eventType: UAEventType,
    val routes: List<CodeConfirmationType>
) : Parcelable
