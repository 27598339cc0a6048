/*
 * Turns the repository's callback-based toggle load into a suspend call. A private listener
 * resumes the coroutine with the loaded list, or with null on error. On success, the result goes
 * to the optional toggles listener and is saved locally before it is returned. On error, the
 * caller gets null after the error listener and a warning log have run.
 */
package ru.velrefen.modern.domain.usecase.configuration

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.data.LocalRepository
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.models.Toggle
import ru.velrefen.modern.data.common.OperationListener
import ru.velrefen.modern.data.repository.toggles.TogglesRepository

import timber.log.Timber

class TogglesUseCaseImpl(
    private val togglesRepository: TogglesRepository,
) : TogglesUseCase {

    override suspend fun loadToggles(
        getTogglesListener: LoginModelOperations.GetTogglesListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ): List<Toggle>? {
        // The repository must call exactly one of the wrapper's callbacks, and only once, because
        // a continuation that is resumed twice throws IllegalStateException.
        val result = suspendCoroutine<List<Toggle>?> { continuation ->
            togglesRepository.loadToggles(
                ContinuationWrapper(
                    continuation = continuation,
                    onErrorListener = onErrorListener
                )
            )
        }
        // A null result skips both the listener and the local save. The listener gets a mutable
        // copy, while the original list is the one that is saved.
        result?.run {
            getTogglesListener?.onGetToggleListener(toMutableList())
            LocalRepository.getInstance().saveToggleList(this)
        }
        return result
    }

    // Resumes the coroutine with the loaded toggles, or with null on error.
    private class ContinuationWrapper(
        private val continuation: Continuation<List<Toggle>?>,
        private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) : OperationListener<List<Toggle>, ErrorModelNew> {

        /**
         * The error listener and the log run before the resume, so both finish before the
         * suspended caller continues with null.
         */
        override fun onErrorOperation(error: ErrorModelNew) {
                onErrorListener?.onError(error)
                Timber.w("Cannot load toggles list. Error = $error")
                continuation.resume(null)
        }

        override fun onSuccessOperation(result: List<Toggle>) {
            continuation.resume(result)
        }
    }
}
