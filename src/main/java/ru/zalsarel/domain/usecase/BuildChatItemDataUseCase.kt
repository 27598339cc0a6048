/*
 * Turns an ordered list of comments into chat list items, inserting a date header whenever a
 * comment falls on a later day than the previous one. A second pass then sets each comment
 * bubble's isAllCornersRounded flag from its neighbour, so runs of comments by the same side are
 * grouped visually.
 */
package ru.zalsarel.domain.usecase

import java.util.Date
import javax.inject.Inject
import ru.zalsarel.domain.models.ChatItemData
import ru.zalsarel.domain.models.RequestComment
import ru.zalsarel.utils.UiText
import ru.zalsarel.utils.convertToClientDate
import ru.zalsarel.utils.convertToDateWithFullMonth
import ru.zalsarel.utils.startOfDay
import ru.zalsarel.utils.toChatItemData

class BuildChatItemDataUseCase @Inject constructor() {

    /**
     * Input order is kept; headers are only added, never used to reorder. Example: comments at Jan
     * 1 10:00, Jan 1 12:00 and Jan 2 09:00 yield header, comment, comment, header, comment.
     */
    operator fun invoke(comments: List<RequestComment>): List<ChatItemData> {
        val result = mutableListOf<ChatItemData>()
        var previousCommentDate: Date? = null
        for (comment in comments) {
            val currentCommentDate = comment.creationDate?.convertToClientDate()
            if (currentCommentDate != null) {
                val currentCommentStartDate = currentCommentDate.startOfDay()
                val previousCommentStartDate = previousCommentDate?.startOfDay()
                // Both sides are truncated to midnight, so two comments on the same day never get
                // a second header. A comment whose date is missing or unparsable gets no header.
                if (previousCommentStartDate == null || currentCommentStartDate.after(previousCommentStartDate)) {
                    result.add(
                        ChatItemData.DateChatItemData(
                            key = currentCommentDate,
                            date = UiText.DynamicString(currentCommentDate.convertToDateWithFullMonth())
                        )
                    )
                }
            }
            result.add(comment.toChatItemData())
            // Assigned even when null, so a comment after an undated one always gets a fresh
            // header.
            previousCommentDate = currentCommentDate
        }
        return roundedCorners(result)
    }

    /**
     * Mutates a copy and reads curValue from it, so a flag set on index+1 is seen on the next
     * iteration. Date headers break runs, since both neighbours must be comment items.
     */
    private fun roundedCorners(
        original: List<ChatItemData>
    ): MutableList<ChatItemData> {
        val updated = original.toMutableList()

        for ((index, curValue) in updated.withIndex()) {
            val isNextItemExist = index + 1 < updated.size
            val nextValue = if (!isNextItemExist) null else updated[index + 1]

            // A comment followed by one from the same side (both mine or both not) gets all
            // corners rounded. Example: mine, mine, theirs sets the first to true.
            if (
                isNextItemExist &&
                curValue is ChatItemData.RequestCommentChatItemData &&
                nextValue is ChatItemData.RequestCommentChatItemData &&
                curValue.requestComment?.myComment == nextValue.requestComment?.myComment
            ) {
                updated[index] = curValue.copy(isAllCornersRounded = true)
            }

            // When the side changes, the next comment's flag is cleared; in mine, mine, theirs the
            // third becomes false. The second keeps whatever toChatItemData set, since neither
            // rule touches it.
            if (
                isNextItemExist &&
                curValue is ChatItemData.RequestCommentChatItemData &&
                nextValue is ChatItemData.RequestCommentChatItemData &&
                curValue.requestComment?.myComment != nextValue.requestComment?.myComment
            ) {
                updated[index + 1] = nextValue.copy(isAllCornersRounded = false)
            }

            // lastItem
            if (index == updated.lastIndex && curValue is ChatItemData.RequestCommentChatItemData) {
                // The final item, if it is a comment, always ends with the flag false, overriding
                // anything set earlier.
                updated[index] = curValue.copy(isAllCornersRounded = false)
            }
        }

        return updated
    }
}
