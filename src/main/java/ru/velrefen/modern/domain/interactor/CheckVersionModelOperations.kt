/*
 * Contract for a version check that reports a possibly null CheckVersionResult through
 * resultListener and failures through a separate error listener.
 */
package ru.velrefen.modern.domain.interactor

import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.models.CheckVersionResult

interface CheckVersionModelOperations {

    fun checkVersion(resultListener: (CheckVersionResult?) -> Unit, onErrorListener: MVC.ModelOperationsNew.OnErrorListener)

}
