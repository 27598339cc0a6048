/*
 * Lists every user action the new property screen can report as a sealed set, so a when over it
 * can be exhaustive. Field edits carry the raw typed text, and other actions without data are
 * plain objects.
 */
package ru.velrefen.modern.ui.screens.profile.property.newproperty

import java.util.Date

sealed interface NewPropertyScreenEvent {
    class OnAccountNumberChanged(
        val newValue: String
    ) : NewPropertyScreenEvent

    class OnSumChanged(
        val newValue: String
    ) : NewPropertyScreenEvent

    object OnPeriodClicked: NewPropertyScreenEvent
    object OnClosePeriodSelector: NewPropertyScreenEvent

    /**
     * The picked period arrives both as a Date and as a ready display string.
     */
    class OnPeriodPicked(
        val periodAsDate: Date,
        val periodString: String
    ) : NewPropertyScreenEvent

    object OnContinueClicked : NewPropertyScreenEvent
    object OnHideErrorDialog : NewPropertyScreenEvent
    object OnBackPressed : NewPropertyScreenEvent
}
