package ru.velrefen.modern.ui.screens.base.interfaces;

import ru.velrefen.core.data.errors.ErrorModelNew;

/**
 * Shared operations of the app's compose view models; EVENT is the type of events sent up from
 * compose elements. Java, so that overrides may take the error as nullable or not, and return Unit or the
 * intent's Job.
 */
public interface ComposeViewModelOperations<EVENT> {

    /**
     * The single entry point for compose events; EVENT has no bound, so any event type fits.
     */
    void onEvent(EVENT event);

    Object showErrorDialog(ErrorModelNew errorModel);

    Object hideErrorDialog();
}
