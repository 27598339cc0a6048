/*
 * Ties a controller to the fragment's view: it is created while the view is built, handed the
 * fragment as its view once that view exists, and released on destroy or detach.
 */
package ru.velrefen.app.screens._base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ru.velrefen.app.screens._base.controller.MVC

abstract class AppControllerFragment<V : MVC.ViewOperations, C : MVC.ControllerOperations<V>> :
    AppFragment() {

    protected var controller: C? = null

    override fun onCreateViewCustom(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        view: View?
    ) {
        if (this.controller == null) {
            this.controller = getControllerInstance()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast assumes the subclass implements V; the flag is true when state is being
        // restored.
        controller?.onTakeView(this as V, savedInstanceState != null)
    }

    override fun onDetach() {
        detachViewInController()
        super.onDetach()
    }

    override fun onDestroy() {
        detachViewInController()
        super.onDestroy()
    }

    override fun clearStackBeforeOpen(): Boolean {
        return false
    }

    /**
     * Called from both onDestroy and onDetach; nulling the field makes whichever runs later a
     * no-op.
     */
    private fun detachViewInController() {
        controller?.onLossView()
        this.controller = null
    }

    protected abstract fun getControllerInstance(): C
}
