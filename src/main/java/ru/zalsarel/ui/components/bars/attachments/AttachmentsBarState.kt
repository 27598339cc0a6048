/*
 * Models whether the attachments bar is hidden or shows a list of attached files; @Parcelize makes
 * both cases Parcelable.
 */
package ru.zalsarel.ui.components.bars.attachments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.zalsarel.domain.models.AttachedFile

sealed class AttachmentsBarState : Parcelable {
    @Parcelize
    object Gone : AttachmentsBarState()

    @Parcelize
    class Visible(val attachments: List<AttachedFile>) : AttachmentsBarState()
}
