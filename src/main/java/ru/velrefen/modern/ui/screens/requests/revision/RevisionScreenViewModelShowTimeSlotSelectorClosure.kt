/*
 * Opens the revision screen's time slot selector by writing the given items and current choice
 * into state inside an Orbit reduce.
 */
package ru.velrefen.modern.ui.screens.requests.revision

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.components.bottomsheet.TimeSlotSelectorState

internal class RevisionScreenViewModelShowTimeSlotSelectorClosure(
    private val items: List<String>,
    private val currentItem: String?
) : suspend (SimpleSyntax<RevisionScreenState, RevisionScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<RevisionScreenState, RevisionScreenSideEffect>) {
        syntax.reduce {
            // Only timeSlotSelectorState changes, and a null currentItem is stored as an empty
            // string, so this closure never stores null there.
            state.copy(
                timeSlotSelectorState = TimeSlotSelectorState.VisibleItems(
                    items = items,
                    currentItem = currentItem.orEmpty()
                )
            )
        }
    }
}
