package ru.velrefen.modern.ui.screens.base.interfaces;

import ru.velrefen.core.data.errors.ErrorModelNew;

/**
 * Shared operations of the app's compose view models; EVENT is the type of events sent up from
 * compose elements. Java, so that overrides may take the error as nullable or not.
 */
public interface ComposeViewModelOperations<EVENT> {

    void onEvent(EVENT event);

    void showErrorDialog(ErrorModelNew errorModel);

    void hideErrorDialog();
}
