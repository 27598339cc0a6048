/*
 * Contract for starting an in-app review, with separate callbacks for the request succeeding, the
 * review flow finishing and any error.
 */
package ru.velrefen.modern.data.repository

import androidx.fragment.app.FragmentActivity
import ru.velrefen.app.screens._base.controller.MVC

interface ReviewRepository {

    fun requestReview(
        activity: FragmentActivity,
        onRequestSuccessListener: MVC.ModelOperationsNew.OnSuccessListener,
        onReviewFinished: () -> Unit,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener,
    )
}
