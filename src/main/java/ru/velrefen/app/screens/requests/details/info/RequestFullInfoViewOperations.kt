/*
 * Lists what a request details view must do: show info items, refresh a request, open an
 * attachment, toggle loading and show payments.
 */
package ru.velrefen.app.screens.requests.details.info

import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.models.Request

interface RequestFullInfoViewOperations : MVC.ViewOperations {

    fun showRequest(infoList: List<Any>)

    fun updateRequestInfo(request: Request)

    fun showAttachment(file: String?)

    fun showLoading()

    fun hideLoading()

    fun showPayments(request: Request)
}
