/*
 * Asks Google Play for an in-app review and shows it, and separately sends the user's own review
 * with attached files to the backend. requestReview creates the ReviewManager and, on a successful
 * request, stores the ReviewInfo in fields that startReviewFlow then reads, so the flow is only
 * launched after a successful request. Failures of either step go to the error listener and are
 * also shown as a toast. sendReview first turns attachments into multipart parts and returns an
 * error result if that step throws.
 */
package ru.velrefen.data.repository.app_review

import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.MultipartBody

import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.base.BaseRepositoryImpl
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.data.network.APIMethods
import ru.velrefen.domain.models_old.AttachedFile
import ru.velrefen.domain.models_old.ReviewData
import ru.velrefen.domain.repository.app_review.ReviewRepository
import ru.velrefen.helpers.FilesHelper

@Singleton
class ReviewRepositoryImpl @Inject constructor(
    private val apiService: APIMethods,
) : BaseRepositoryImpl(), ReviewRepository {

    /**
     * Both fields are set by requestReview and read by startReviewFlow; because the class is a
     * singleton, each new request overwrites the values from the previous one.
     */
    private var reviewManager: ReviewManager? = null
    private var reviewInfo: ReviewInfo? = null

    override fun requestReview(
        activity: FragmentActivity,
        onRequestSuccessListener: MVC.ModelOperationsNew.OnSuccessListener,
        onReviewFinished: () -> Unit,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener
    ) {
        // A new manager is created on every call, bound to the given activity, replacing any
        // earlier one.
        reviewManager = ReviewManagerFactory.create(activity)
        val request = reviewManager!!.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We can get the ReviewInfo object
                reviewInfo = task.result
                // The launch sits inside the completion callback because it needs the ReviewInfo
                // stored just above; its errors reach the same error listener.
                startReviewFlow(activity, onReviewFinished) { onErrorListener.onError(it) }
                // onSuccess fires right after the launch is started, not after the review flow
                // ends; the end is reported separately through onReviewFinished.
                onRequestSuccessListener.onSuccess()
            } else {
                // There was some problem, report the error to the listener.
                onErrorListener.onError(ErrorModelNew(task.exception?.message ?: App.context.getString(R.string.error_message_unspecified_error)))
                Toast.makeText(activity, "Review error: ${task.exception}", Toast.LENGTH_LONG).show()
            }
        }
    }

    override suspend fun sendReview(
        reviewData: ReviewData,
        attachments: List<AttachedFile>,
    ): ResponseResult<Unit> {
        // With no attachments an empty part list is sent and FilesHelper is not called.
        val uploadFiles = if (attachments.isEmpty()) {
            listOf<MultipartBody.Part>()
        } else {
            try {
                FilesHelper.uploadFiles(attachments, "files")
            } catch (e: Exception) {
                // Any exception while building the parts ends the call with an Error result, so
                // the review itself is never sent.
                return ResponseResult.Error(ErrorModelNew("Upload file error: ${e.message}"))
            }
        }

        // The API call is wrapped by the base class's fetchData; the empty trailing block adds
        // nothing to the Unit result.
        return fetchData({ apiService.addReview(uploadFiles, reviewData) }) { }
    }

    private fun startReviewFlow(
        activity: FragmentActivity,
        onReviewFinished: () -> Unit,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener,
    ) {
        // If no ReviewInfo is stored, nothing is launched and neither callback runs.
        reviewInfo?.also { reviewInfo ->
            val flow = reviewManager!!.launchReviewFlow(activity, reviewInfo)
            flow.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // The flow has finished; completion is reported so the caller can continue.
                    onReviewFinished.invoke()
                } else {
                    // There was some problem, report the error to the listener.
                    onErrorListener.onError(ErrorModelNew(task.exception?.message ?: App.context.getString(R.string.error_message_unspecified_error)))
                    Toast.makeText(activity, "Review error: ${task.exception}", Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
