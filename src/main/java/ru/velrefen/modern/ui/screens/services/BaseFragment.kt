package ru.velrefen.modern.ui.screens.services

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import ru.velrefen.app.screens.main.MainActivity

/**
 * Base of a tab fragment with a Compose view model: the subclass makes its layout view, fills it
 * in onCreateViewCustom, and reaches the hosting MainActivity through mainActivity.
 */
abstract class BaseFragment<VM : ViewModel> : Fragment() {
    abstract val viewModel: VM

    /**
     * This is null while the fragment is detached or when it is hosted by any other activity.
     */
    val mainActivity: MainActivity? get() = activity as? MainActivity

    abstract fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View

    open fun onCreateViewCustom(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?, view: View) {}

    open fun clearStackBeforeOpen(): Boolean = false

    /**
     * onCreateViewCustom gets the freshly made view before it is handed back to the fragment
     * manager.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        getLayoutView(inflater, container).also { onCreateViewCustom(inflater, container, savedInstanceState, it) }
}
