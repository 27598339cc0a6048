package ru.zalsarel.ui.base

import ru.zalsarel.domain.models.errors.ErrorModelUi

/**
 * Shared operations of compose view models; EVENT is the type of events sent up from compose
 * elements.
 */
interface ComposeViewModelOperations<EVENT> {

    /**
     * Compose elements event
     */
    fun onEvent(event: EVENT)

    /**
     * Show error dialog
     */
    fun showErrorDialog(errorModelUi: ErrorModelUi? = null): Any

    /**
     * Hide error dialog
     */
    fun hideErrorDialog(): Any
}
