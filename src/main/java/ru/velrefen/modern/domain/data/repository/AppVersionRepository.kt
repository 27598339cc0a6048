/*
 * Contract for checking the app version, delivering a possibly null CheckVersionResult or an error
 * through listeners.
 */
package ru.velrefen.modern.domain.data.repository

import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.models.CheckVersionResult

interface AppVersionRepository {
    fun checkVersion(resultListener: (result: CheckVersionResult?) -> Unit, onErrorListener: MVC.ModelOperationsNew.OnErrorListener)
}
