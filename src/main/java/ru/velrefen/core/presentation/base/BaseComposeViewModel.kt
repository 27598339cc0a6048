/*
 * Abstract base that joins an AndroidX ViewModel with ComposeViewModelOperations, typed by the
 * event class.
 */
package ru.velrefen.core.presentation.base

import androidx.lifecycle.ViewModel

import ru.velrefen.modern.ui.screens.base.interfaces.ComposeViewModelOperations

abstract class BaseComposeViewModel<EVENT_CLASS> : ViewModel(), ComposeViewModelOperations<EVENT_CLASS>
