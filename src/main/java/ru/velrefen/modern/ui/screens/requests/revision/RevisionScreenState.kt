/*
 * Holds the whole UI state of the revision screen as one immutable value: loading and dialog
 * flags, the states of the top bar, page and sub-fragments, the attached photo and document lists
 * and a file count limit. It implements Parcelable by hand, so an instance can be flattened into a
 * Parcel and rebuilt from it. writeToParcel and CREATOR.createFromParcel must walk the fields in
 * exactly the same order, because a Parcel is read back sequentially with no field names. Adding,
 * removing or reordering a field means changing both methods together.
 */
package ru.velrefen.modern.ui.screens.requests.revision

import android.os.Parcel
import android.os.Parcelable
import ru.velrefen.core.presentation.base.PageState
import ru.velrefen.domain.models_old.AttachedFile
import ru.velrefen.modern.ui.components.bars.TopBarState
import ru.velrefen.modern.ui.components.bottomsheet.TimeSlotSelectorState
import ru.velrefen.modern.ui.components.dialogs.DialogState
import ru.velrefen.modern.ui.components.dialogs.button_list_dialog.ButtonListDialogState
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.base.interfaces.BaseComposeScreenState
import ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.receiver_fragment.ReceiverFragmentState
import ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.timeslot_fragment.TimeSlotFragmentState
import ru.velrefen.modern.ui.screens.requests.revision.components.RevisionFragmentState

/**
 * Every property has a default, so RevisionScreenState() gives the initial loading state with no
 * dialogs shown and empty file lists; screens derive new states with copy.
 */
data class RevisionScreenState(
    val showWaitingPlaceholder: Boolean = false,
    val dialogState: DialogState = DialogState.Gone,
    val topBarState: TopBarState = TopBarState.Loading,
    val pageState: PageState = PageState.Loading,
    val revisionFragmentState: RevisionFragmentState = RevisionFragmentState.Loading,
    val timeSlotFragmentState: TimeSlotFragmentState = TimeSlotFragmentState.Loading,
    val timeSlotSelectorState: TimeSlotSelectorState = TimeSlotSelectorState.Gone,
    val buttonListDialogState: ButtonListDialogState = ButtonListDialogState.Gone,
    val receiverFragmentState: ReceiverFragmentState = ReceiverFragmentState(),
    val showReasonError: Boolean = false,
    val photoList: List<AttachedFile> = listOf(),
    val documentsList: List<AttachedFile> = listOf(),
    val maxFilesCount: Int = 5,
    override val errorDialogState: ErrorDialogState = ErrorDialogState.Gone
) : BaseComposeScreenState, Parcelable {

    /**
     * Returning 0 declares that no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans go in as 1 or 0 ints, and createFromParcel reads any nonzero value as true.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (showWaitingPlaceholder) 1 else 0)
        // writeParcelable stores the concrete class name before the object, so sealed or
        // polymorphic states come back as the same subtype.
        out.writeParcelable(dialogState, flags)
        out.writeParcelable(topBarState, flags)
        out.writeParcelable(pageState, flags)
        out.writeParcelable(revisionFragmentState, flags)
        out.writeParcelable(timeSlotFragmentState, flags)
        out.writeParcelable(timeSlotSelectorState, flags)
        out.writeParcelable(buttonListDialogState, flags)
        // The receiver state is written inline with no class name, so it must be read back
        // directly through ReceiverFragmentState.CREATOR rather than readParcelable.
        receiverFragmentState.writeToParcel(out, flags)
        out.writeInt(if (showReasonError) 1 else 0)

        // Each list is prefixed by its size; for two photos the parcel holds 2 followed by two
        // parcelables, and an empty list writes only 0.
        out.writeInt(photoList.size)
        photoList.forEach { out.writeParcelable(it, flags) }

        out.writeInt(documentsList.size)
        documentsList.forEach { out.writeParcelable(it, flags) }

        out.writeInt(maxFilesCount)

        // The error dialog state is written last, so it must also be the last value read.
        out.writeParcelable(errorDialogState, flags)
    }

    companion object CREATOR : Parcelable.Creator<RevisionScreenState> {

        override fun createFromParcel(parcel: Parcel): RevisionScreenState {
            val show = parcel.readInt() != 0
            // The non-null assertion throws if a stored state comes back null, so every nested
            // state written above is expected to be present.
            val dialog = parcel.readParcelable<DialogState>(this::class.java.classLoader)!!
            val topBar = parcel.readParcelable<TopBarState>(this::class.java.classLoader)!!
            val pageState = parcel.readParcelable<PageState>(this::class.java.classLoader)!!
            val revisionFragment = parcel.readParcelable<RevisionFragmentState>(this::class.java.classLoader)!!
            val timeSlotFragment = parcel.readParcelable<TimeSlotFragmentState>(this::class.java.classLoader)!!
            val timeslotSelector = parcel.readParcelable<TimeSlotSelectorState>(this::class.java.classLoader)!!
            val buttonListState = parcel.readParcelable<ButtonListDialogState>(this::class.java.classLoader)!!
            // Reads the inline receiver state at the same position where writeToParcel wrote it.
            val receiverFragmentState = ReceiverFragmentState.CREATOR.createFromParcel(parcel)
            val showReasonError = parcel.readInt() != 0

            var photoListCount = parcel.readInt()
            val photoList = ArrayList<AttachedFile>(photoListCount)
            // With a count of 2 the check sees 2 and then 1 and adds two files, then stops at 0; a
            // count of 0 adds nothing.
            while (photoListCount-- > 0) {
                photoList.add(parcel.readParcelable<AttachedFile>(this::class.java.classLoader)!!)
            }

            var documentListCount = parcel.readInt()
            val documentsList = ArrayList<AttachedFile>(documentListCount)
            while (documentListCount-- > 0) {
                documentsList.add(parcel.readParcelable<AttachedFile>(this::class.java.classLoader)!!)
            }

            // Read after both lists, matching the write order, because the list lengths decide
            // where this int sits.
            val maxFilesCount = parcel.readInt()

            val errorDialog = parcel.readParcelable<ErrorDialogState>(this::class.java.classLoader)!!

            return RevisionScreenState(
                showWaitingPlaceholder = show,
                dialogState = dialog,
                topBarState = topBar,
                pageState = pageState,
                revisionFragmentState = revisionFragment,
                timeSlotFragmentState = timeSlotFragment,
                timeSlotSelectorState = timeslotSelector,
                buttonListDialogState = buttonListState,
                receiverFragmentState = receiverFragmentState,
                showReasonError = showReasonError,
                photoList = photoList,
                documentsList = documentsList,
                maxFilesCount = maxFilesCount,
                errorDialogState = errorDialog
            )
        }

        /**
         * Required by Parcelable.Creator to allocate typed arrays, and its slots start out null.
         */
        override fun newArray(size: Int): Array<RevisionScreenState?> {
            return arrayOfNulls(size)
        }
    }
}
