/*
 * Declares one callback-based fetch of a ResponseRbs from RbsSettingsDomain; both listeners are
 * non-null, though the ResponseRbs delivered on success may be null.
 */
package ru.velrefen.domain.interactor

import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.models.RbsSettingsDomain
import ru.velrefen.domain.models.ResponseRbs

interface RbsModelOperations : MVC.ModelOperations {

    interface OnSuccessListener {
        fun onSuccess(responseRbs: ResponseRbs?)
    }

    fun getRbsWidget(rbsSettingsDomain: RbsSettingsDomain, onSuccessListener: OnSuccessListener,
                     onErrorListener: MVC.ModelOperationsNew.OnErrorListener)
}
