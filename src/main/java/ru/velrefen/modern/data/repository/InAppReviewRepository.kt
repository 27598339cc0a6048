/*
 * Asks the Play in-app review API for review info, then launches the review flow on the given
 * activity and reports the outcome through the caller's listeners. requestReview creates a
 * ReviewManager and stores it and the fetched ReviewInfo in fields that startReviewFlow then
 * reads, so the two steps must run in that order. Failures at either step go to the error listener
 * and also show a long Toast.
 */
package ru.velrefen.modern.data.repository

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.errors.ErrorModelNew

class InAppReviewRepository : ReviewRepository {

    /**
     * Both fields are replaced on every requestReview call, and startReviewFlow needs both to be
     * non-null.
     */
    private var reviewManager: ReviewManager? = null
    private var reviewInfo: ReviewInfo? = null

    override fun requestReview(
        activity: FragmentActivity,
        onRequestSuccessListener: MVC.ModelOperationsNew.OnSuccessListener,
        onReviewFinished: () -> Unit,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener,
    ) {
        reviewManager = ReviewManagerFactory.create(activity as Context)
        val request = reviewManager!!.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                reviewInfo = task.result
                // The lambda adapts to OnErrorListener and forwards launch failures to the
                // caller's error listener.
                startReviewFlow(activity, onReviewFinished) { errorModel ->
                    onErrorListener.onError(errorModel)
                }
                // This runs as soon as the launch call returns, not when the flow ends, so
                // onSuccess comes before onReviewFinished and may still be followed by an onError
                // from the launch.
                onRequestSuccessListener.onSuccess()
            } else {
                // There was some problem, log or handle the error code.
                val errorMessage =
                    task.exception?.message
                        ?: App.context.getString(R.string.error_message_unspecified_error)
                onErrorListener.onError(ErrorModelNew(errorMessage))
                Toast.makeText(
                    activity as Context,
                    "Review error: " + task.exception,
                    Toast.LENGTH_LONG,
                ).show()
            }
        }
    }

    private fun startReviewFlow(
        activity: FragmentActivity,
        onReviewFinished: () -> Unit,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener,
    ) {
        // Without ReviewInfo nothing is launched and none of the callbacks fire.
        if (this.reviewInfo != null) {
            val flow = reviewManager!!.launchReviewFlow(activity as Activity, reviewInfo!!)
            flow.addOnCompleteListener { task ->
                // The caller is notified once the review flow completes.
                if (!task.isSuccessful) {
                    val errorMessage =
                        task.exception?.message
                            ?: App.context.getString(R.string.error_message_unspecified_error)
                    onErrorListener.onError(ErrorModelNew(errorMessage))
                    Toast.makeText(
                        activity as Context,
                        "Review error: " + task.exception,
                        Toast.LENGTH_LONG,
                    ).show()
                } else {
                    // Success here only means the flow ended; the API does not reveal whether the
                    // dialog was shown or a review was left.
                    onReviewFinished()
                }
            }
        }
    }

}
