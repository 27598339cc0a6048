/*
 * Coil target that writes load failures to imageState. On success, it stores the drawable and
 * checks its estimated memory size, writing the result to sizeCheckState rather than imageState.
 */
package ru.velrefen.modern.ui.components.cards.images

import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState
import coil.target.Target

class ImageCardImageCardWithSizeCheckInvokeSuspendInlinedTargetDefaultClosure1x1(
    private val imageState: MutableState<ImageCardState>,
    private val drawable: MutableState<Drawable?>,
    private val sizeCheckState: MutableState<ImageCardState>
) : Target {

    override fun onError(error: Drawable?) {
        imageState.value = ImageCardState.ERROR
    }

    override fun onStart(placeholder: Drawable?) {
    }

    override fun onSuccess(result: Drawable) {
        drawable.value = result
        // Слишком большие изображения считаются ошибкой загрузки
        val imageLength = (result.intrinsicWidth * result.intrinsicHeight * 4 / COMPRESSION_RATIO)
        if (imageLength > MAX_FILE_SIZE) {
            sizeCheckState.value = ImageCardState.ERROR
        } else {
            drawable.value = result
            sizeCheckState.value = ImageCardState.SUCCESS
        }
    }
}
