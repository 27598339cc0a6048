/*
 * Holds the complete UI state of the news details screen as an immutable data class and saves it
 * through a hand-written Parcelable implementation. writeToParcel and createFromParcel must handle
 * the fields in the same order, because a Parcel is read back strictly in sequence. Most nested
 * states go through writeParcelable and readParcelable. The comment count and the send-comment
 * state use custom layouts that both sides have to mirror.
 */
package ru.velrefen.modern.ui.screens.news.newsdetails

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.components.dialogs.DialogState
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.base.interfaces.BaseComposeScreenState
import ru.velrefen.modern.ui.screens.news.newsdetails.components.newscommentslist.NewsCommentsListFragmentState
import ru.velrefen.modern.ui.screens.news.newsdetails.components.newsinfo.NewsInfoFragmentState
import ru.velrefen.modern.ui.screens.news.newsdetails.components.newsinfo.components.CommentsNotificationButtonState
import ru.velrefen.modern.ui.screens.news.newsdetails.components.newssendcomment.NewsSendCommentFragmentState

/**
 * Every field has a loading or gone default, so NewsDetailsScreenState() describes the screen
 * before any data has arrived.
 */
data class NewsDetailsScreenState(
    override val errorDialogState: ErrorDialogState = ErrorDialogState.Gone,
    val title: String? = null,
    val commentsCount: Int? = null,
    val commentsToLoadMore: Int = 0,
    val commentsNotificationState: CommentsNotificationButtonState = CommentsNotificationButtonState.Loading,
    val newsInfoFragmentState: NewsInfoFragmentState = NewsInfoFragmentState.Loading,
    val newsSendCommentFragmentState: NewsSendCommentFragmentState = NewsSendCommentFragmentState(),
    val newsCommentsListFragmentState: NewsCommentsListFragmentState = NewsCommentsListFragmentState.Loading,
    val goToServiceButtonState: ButtonState = ButtonState.Gone,
    val notificationWarningDialog: DialogState = DialogState.Gone,
    val notificationSuccessDialog: DialogState = DialogState.Gone,
) : BaseComposeScreenState, Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewsDetailsScreenState> {
            // Reads fields in the exact order writeToParcel wrote them. Each readParcelable result
            // is forced non-null with !!, so a parcel that holds null at any of those positions
            // throws a NullPointerException here.
            override fun createFromParcel(source: Parcel): NewsDetailsScreenState =
                NewsDetailsScreenState(
                    errorDialogState = source.readParcelable(NewsDetailsScreenState::class.java.classLoader)!!,
                    title = source.readString(),
                    commentsCount = if (source.readInt() == 0) null else source.readInt(),
                    commentsToLoadMore = source.readInt(),
                    commentsNotificationState = source.readParcelable(NewsDetailsScreenState::class.java.classLoader)!!,
                    newsInfoFragmentState = source.readParcelable(NewsDetailsScreenState::class.java.classLoader)!!,
                    newsSendCommentFragmentState = parcelableCreator<NewsSendCommentFragmentState>().createFromParcel(source),
                    newsCommentsListFragmentState = source.readParcelable(NewsDetailsScreenState::class.java.classLoader)!!,
                    goToServiceButtonState = source.readParcelable(NewsDetailsScreenState::class.java.classLoader)!!,
                    notificationWarningDialog = source.readParcelable(NewsDetailsScreenState::class.java.classLoader)!!,
                    notificationSuccessDialog = source.readParcelable(NewsDetailsScreenState::class.java.classLoader)!!,
                )

            override fun newArray(size: Int): Array<NewsDetailsScreenState?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Any field added to the class must be written here and read in createFromParcel at the same
     * position, or every later field is read from the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(errorDialogState, flags)
        dest.writeString(title)
        // The flag 0 means null and no value follows, while 1 means the count follows. For
        // example, 5 is written as 1 then 5, and null is written as a single 0.
        dest.writeInt(if (commentsCount == null) 0 else 1)
        commentsCount?.also {
            dest.writeInt(it)
        }
        dest.writeInt(commentsToLoadMore)
        dest.writeParcelable(commentsNotificationState, flags)
        dest.writeParcelable(newsInfoFragmentState, flags)
        // Written directly with no class header, so createFromParcel rebuilds it through the
        // parcelize creator for NewsSendCommentFragmentState rather than readParcelable.
        newsSendCommentFragmentState.writeToParcel(dest, flags)
        dest.writeParcelable(newsCommentsListFragmentState, flags)
        dest.writeParcelable(goToServiceButtonState, flags)
        dest.writeParcelable(notificationWarningDialog, flags)
        dest.writeParcelable(notificationSuccessDialog, flags)
    }
}
