/*
 * Holds the whole chat screen's UI state as one immutable value and lets Android save and restore
 * it through a Parcel. writeToParcel writes each field in a fixed order, and
 * Creator.createFromParcel reads them back by position in that same order. Adding, removing or
 * reordering a field therefore has to be mirrored in both methods. Nested states go through
 * readParcelable/writeParcelable, except the message bar, which uses its own writeToParcel and
 * CREATOR.
 */
package ru.zalsarel.ui.screens.chat

import android.os.Parcel
import android.os.Parcelable
import ru.zalsarel.ui.base.BaseComposeScreenState
import ru.zalsarel.ui.components.bars.attachments.AttachmentsBarState
import ru.zalsarel.ui.components.dialogs.buttonlist.ButtonListDialogState
import ru.zalsarel.ui.components.dialogs.errors.ErrorDialogState
import ru.zalsarel.ui.components.dialogs.permissions.PermissionDialogState
import ru.zalsarel.ui.screens.chat.components.chatfragment.ChatFragmentState
import ru.zalsarel.ui.screens.chat.components.messagebarfragment.MessageBarFragmentState
import ru.zalsarel.utils.UiText

data class ChatScreenState(
    val pageTitle: UiText? = null,
    val currentUserId: Long? = null,
    val availableAttachmentsCounter: Int = 0,
    val hasMore: Boolean = false,
    val isLoadingNewPage: Boolean = false,
    val isRefreshing: Boolean = false,

    val chatFragmentState: ChatFragmentState = ChatFragmentState.Loading,
    val messageBarState: MessageBarFragmentState = MessageBarFragmentState(),
    val attachmentsBarState: AttachmentsBarState = AttachmentsBarState.Gone,

    val buttonListDialogState: ButtonListDialogState = ButtonListDialogState.Gone,

    val permissionDialogState: PermissionDialogState = PermissionDialogState.Gone,

    override val errorDialogState: ErrorDialogState = ErrorDialogState.Gone,

    ) : BaseComposeScreenState, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(pageTitle, flags)
        // Nullable id is written as a presence flag followed by the value
        if (currentUserId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(currentUserId)
        }
        // A null id writes only the 0 flag, so the next readInt on restore lands on this counter.
        parcel.writeInt(availableAttachmentsCounter)
        // Booleans are stored as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (hasMore) 1 else 0)
        parcel.writeInt(if (isLoadingNewPage) 1 else 0)
        parcel.writeInt(if (isRefreshing) 1 else 0)
        parcel.writeParcelable(chatFragmentState, flags)
        // No class name is written for the message bar, so the reader must call
        // MessageBarFragmentState.CREATOR directly instead of readParcelable.
        messageBarState.writeToParcel(parcel, flags)
        parcel.writeParcelable(attachmentsBarState, flags)
        parcel.writeParcelable(buttonListDialogState, flags)
        parcel.writeParcelable(permissionDialogState, flags)
        parcel.writeParcelable(errorDialogState, flags)
    }

    class Creator : Parcelable.Creator<ChatScreenState> {
        override fun createFromParcel(parcel: Parcel): ChatScreenState {
            // Arguments are positional and follow the write order exactly. Only pageTitle may come
            // back null; every other readParcelable result is asserted non-null with !!, so a null
            // there throws.
            return ChatScreenState(
                parcel.readParcelable(ChatScreenState::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readParcelable(ChatScreenState::class.java.classLoader)!!,
                MessageBarFragmentState.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(ChatScreenState::class.java.classLoader)!!,
                parcel.readParcelable(ChatScreenState::class.java.classLoader)!!,
                parcel.readParcelable(ChatScreenState::class.java.classLoader)!!,
                parcel.readParcelable(ChatScreenState::class.java.classLoader)!!,
            )
        }

        override fun newArray(size: Int): Array<ChatScreenState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for it when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ChatScreenState> = Creator()
    }
}
