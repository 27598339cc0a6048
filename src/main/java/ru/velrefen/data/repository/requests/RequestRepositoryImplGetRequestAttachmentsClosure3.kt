/*
 * Identity mapping that hands back the attachment list as received, including an empty one.
 */
package ru.velrefen.data.repository.requests

import ru.velrefen.domain.models_old.AttachedFile

internal object RequestRepositoryImplGetRequestAttachmentsClosure3 : (List<AttachedFile>) -> List<AttachedFile> {
    override fun invoke(it: List<AttachedFile>) = it
}
