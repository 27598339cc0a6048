/*
 * Declares a single callback operation that fetches an RBS widget for given RbsSettingsDomain. A
 * ResponseRbs arrives through the nested OnSuccessListener, and failures go to the shared error
 * listener.
 */
package ru.velrefen._legacy.domain.interactor

import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.models_old.RbsSettingsDomain
import ru.velrefen.domain.models_old.ResponseRbs

interface RbsModelOperations : MVC.ModelOperations {

    fun getRbsWidget(
            rbsSettingsDomain: RbsSettingsDomain,
            onSuccessListener: OnSuccessListener?,
            onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    )

    interface OnSuccessListener {
        fun onSuccess(responseRbs: ResponseRbs?)
    }
}
