/*
 * Fetches an unauthorized widget URL by secret key, either as a suspend call or through a callback
 * started on a lifecycle owner's scope.
 */
package ru.velrefen.domain.usecase.paymo

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import javax.inject.Inject

import kotlinx.coroutines.launch

import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.models_old.UnauthorizedPaymoWidgetUrl
import ru.velrefen.domain.repository.paymo.PaymoRepository

class GetUnauthorizedPaymoWidgetUrlUseCase @Inject constructor(private val repository: PaymoRepository) {

    suspend operator fun invoke(
        secretKey: String
    ): ResponseResult<UnauthorizedPaymoWidgetUrl> {
        return repository.getUnauthorizedPaymoWidgetUrl(secretKey)
    }

    fun invokeAsync(
        owner: LifecycleOwner,
        secretKey: String,
        callback: (url: String?) -> Unit
    ) {
        // The coroutine is cancelled with the owner's lifecycle, so the callback may never run; an
        // error and a missing widgetInstanceUrl both reach the callback as null.
        owner.lifecycleScope.launch {
            when (val result = invoke(secretKey)) {
                is ResponseResult.Success -> callback(result.data?.widgetInstanceUrl)
                is ResponseResult.Error -> callback(null)
            }
        }
    }

}
