package ru.zalsarel.ui.base

import androidx.lifecycle.ViewModel

/**
 * Base viewmodel for compose screen
 */
abstract class BaseComposeViewModel<EVENT_CLASS> : ViewModel(), ComposeViewModelOperations<EVENT_CLASS>
