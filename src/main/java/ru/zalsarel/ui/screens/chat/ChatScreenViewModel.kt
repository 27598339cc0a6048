/*
 * Drives the chat screen of one request. It loads the request info, syncs and pages its comments,
 * renders the chat from a local cache, and sends new comments with attachments. Control runs from
 * init(requestId) to role setup, then request info. On success it syncs comments, opens the
 * websocket if it is not connected, and then loads a page; any path that changes data ends in
 * showChatItemsFromCache. UI state changes go through the Orbit container, mostly by handing
 * transformer objects to intent. Text, attachments, the sending flag, page and request id live in
 * plain fields that the button-enabled getters read.
 */
package ru.zalsarel.ui.screens.chat

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import ru.zalsarel.R
import ru.zalsarel.core.ChatConfigManager
import ru.zalsarel.data.common.ResponseResult
import ru.zalsarel.data.mappers.toRequestComment
import ru.zalsarel.domain.models.AttachedFile
import ru.zalsarel.domain.models.ChatItemData
import ru.zalsarel.domain.models.Request
import ru.zalsarel.domain.models.RequestComment
import ru.zalsarel.domain.models.errors.ErrorModelUi
import ru.zalsarel.domain.models.websocket.StompMessage
import ru.zalsarel.domain.models.websocket.StompMessageType
import ru.zalsarel.domain.usecase.DeleteCommentUseCase
import ru.zalsarel.domain.usecase.GetChatItemsUseCase
import ru.zalsarel.domain.usecase.GetCommentsUseCase
import ru.zalsarel.domain.usecase.GetRequestInfoUseCase
import ru.zalsarel.domain.usecase.InsertCommentUseCase
import ru.zalsarel.domain.usecase.SendCommentUseCase
import ru.zalsarel.domain.usecase.SyncCommentsUseCase
import ru.zalsarel.domain.usecase.UpdateCacheUseCase
import ru.zalsarel.network.websockets.WebSocketManager
import ru.zalsarel.ui.base.BaseComposeViewModel
import ru.zalsarel.ui.base.ButtonListDialogViewModelOperations
import ru.zalsarel.ui.base.PermissionsViewModelOperations
import ru.zalsarel.ui.components.dialogs.buttonlist.ButtonListDialogItem
import ru.zalsarel.utils.UiText
import ru.zalsarel.utils.convertToUtcDateString
import ru.zalsarel.utils.removeEmptyLines
import java.util.Date


/**
 * Максимальное количество файлов, которые можно прикрепить к сообщению
 */
const val MAX_ATTACHED_FILES_COUNT = 5

/**
 * Ids of the three source-picker options in buttonListDialogItems; they must stay distinct.
 */
internal const val SOURCE_PICKER_IMAGE = 0

internal const val SOURCE_PICKER_DOCUMENT = 1

internal const val SOURCE_PICKER_CAMERA = 2

/**
 * Also implements the dialog and permission operations, whose show/hide calls each become an Orbit
 * intent.
 */
@HiltViewModel
class ChatScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val webSocketManager: WebSocketManager,
    private val getRequestInfoUseCase: GetRequestInfoUseCase,
    private val getCommentsUseCase: GetCommentsUseCase,
    private val getChatItemsUseCase: GetChatItemsUseCase,
    private val sendCommentUseCase: SendCommentUseCase,
    private val syncCommentsUseCase: SyncCommentsUseCase,
    private val insertCommentUseCase: InsertCommentUseCase,
    private val deleteCommentUseCase: DeleteCommentUseCase,
    private val updateCacheUseCase: UpdateCacheUseCase
) : BaseComposeViewModel<ChatScreenEvent>(),
    ContainerHost<ChatScreenState, ChatScreenSideEffect>,
    ButtonListDialogViewModelOperations,
    PermissionsViewModelOperations {

    companion object {
        const val REQUEST_ID_KEY = "requestId"
    }

    /**
     * Seeded with a default ChatScreenState; passing savedStateHandle lets Orbit save and restore
     * the state through it.
     */
    override val container: Container<ChatScreenState, ChatScreenSideEffect> =
        container<ChatScreenState, ChatScreenSideEffect>(ChatScreenState(), savedStateHandle = savedStateHandle)

    /**
     * IO-dispatched child of viewModelScope, so its coroutines are cancelled together with the
     * view model.
     */
    private val viewModelScopeIO = viewModelScope + Dispatchers.IO

    /**
     * Throws if read before initialLoading assigns it, so every loading path needs init to have
     * been called with a non-null id.
     */
    private var cachedRequestId by Delegates.notNull<Long>()
    /**
     * Page passed to the next getCommentsUseCase call. loadRequestInfo resets it to 0, and it
     * advances only when a loaded page reports hasMore.
     */
    private var cachedNextPage: Int = 0

    /**
     * Set when a send is accepted and cleared by resetCachedComment after the send coroutine
     * finishes. It blocks repeat sends and disables both bar buttons.
     */
    internal var isMessageSendingNow: Boolean = false
    /**
     * Last text reported by OnMessageChanged; onSendClicked empties it before the send starts.
     */
    private var cachedMessage = ""
    /**
     * Files queued for the next message; emptied by resetCachedComment once a send finishes.
     */
    internal var cachedAttachments = mutableListOf<AttachedFile>()

    /**
     * Examples: blank text and no files gives false; text "hi" while a send is running gives
     * false; blank text plus one file gives true.
     */
    internal val calculateSendButtonEnabled: Boolean
        get() = ((cachedMessage.isNotBlank() || cachedAttachments.isNotEmpty()) && !isMessageSendingNow)

    /**
     * With 4 files and no send running this is true; with 5 files it is false.
     */
    internal val calculateAttachButtonEnabled: Boolean
        get() = (cachedAttachments.size < MAX_ATTACHED_FILES_COUNT && !isMessageSendingNow)

    /**
     * Shown both from the attach button and after all requested permissions are granted.
     */
    private val buttonListDialogItems = listOf(
        ButtonListDialogItem(
            SOURCE_PICKER_IMAGE,
            UiText.StringResource(R.string.button_list_pick_photo_from_gallery)
        ),
        ButtonListDialogItem(
            SOURCE_PICKER_DOCUMENT,
            UiText.StringResource(R.string.button_list_pick_document_from_gallery)
        ),
        ButtonListDialogItem(
            SOURCE_PICKER_CAMERA,
            UiText.StringResource(R.string.button_list_take_photo)
        )
    )

    /**
     * Both collectors run until the view model is cleared. The connection status is collected on
     * IO, and incoming messages are collected on the main scope by a collector that receives this
     * view model.
     */
    init {
        viewModelScopeIO.launch {
            webSocketManager.connectionStatus.collect(ChatScreenViewModelClosure1x1)
        }

        viewModelScope.launch {
            webSocketManager.newMessagesFlow.collect(ChatScreenViewModelClosure2x1(this@ChatScreenViewModel))
        }
    }

    fun init(
        requestId: Long?
    ) {
        // A null id does nothing, leaving cachedRequestId unset.
        initialLoading(requestId)
    }

    override fun onCleared() {
        super.onCleared()
        // Closes the websocket that onRequestInfoLoaded may have opened.
        webSocketManager.close()
    }

    /**
     * Maps each UI event to one handler; OnGoToAppPreferences only hides the permissions dialog.
     */
    override fun onEvent(event: ChatScreenEvent) {
        when (event) {
            is ChatScreenEvent.OnBackPressed -> backPressed()
            is ChatScreenEvent.OnHideErrorDialog -> hideErrorDialog()
            is ChatScreenEvent.OnSendClick -> onSendClicked()
            is ChatScreenEvent.OnShowSourcePickerDialog -> showSourcePicker()
            is ChatScreenEvent.OnHideSourcePickerDialog -> hideButtonListDialog()
            is ChatScreenEvent.OnLoadNextPage -> loadNextPage()
            is ChatScreenEvent.OnHidePermissionsDialog -> hidePermissionsDialog()
            is ChatScreenEvent.OnMultiplePermissionsResult -> onMultiplePermissionsResult(event.permissionsState)
            is ChatScreenEvent.OnGoToAppPreferences -> onGoToAppReferences()
            is ChatScreenEvent.OnDocumentClick -> onDocumentClicked(
                event.name,
                event.url
            )
            is ChatScreenEvent.OnPhotoClick -> onPhotoClicked(event.url)
            is ChatScreenEvent.OnDeleteAttachmentClick -> onDeleteAttachment(event.index)
            is ChatScreenEvent.OnMessageChanged -> onMessageChanged(event.message)
            is ChatScreenEvent.OnLinkClick -> onLinkClicked(event.url)
            is ChatScreenEvent.OnRefresh -> refresh()
            is ChatScreenEvent.OnSingleDocumentPicked -> addAttachment(event.uri, isImage = false)
            is ChatScreenEvent.OnMultipleDocumentPicked -> addAttachments(
                event.pathList,
                isImage = false
            )
            is ChatScreenEvent.OnSingleImagePicked -> addAttachment(event.uri, isImage = true)
            is ChatScreenEvent.OnMultipleImagesPicked -> addAttachments(
                event.pathList,
                isImage = true
            )
            is ChatScreenEvent.OnAskCameraPermissions -> onAskCameraPermissions(event.isPermanentlyDecline)
        }
    }

    override fun showPermissionsDialog(isPermanentlyDecline: Boolean) = intent {
        // The reducer also takes permissionsList from this view model to fill the dialog.
        reduce(ChatScreenViewModelShowPermissionsDialogClosure1x1(this@ChatScreenViewModel, isPermanentlyDecline))
    }

    override fun hidePermissionsDialog() =
        intent(transformer = ChatScreenViewModelHidePermissionsDialogClosure())

    override fun onGoToAppReferences() {
        hidePermissionsDialog()
    }

    override fun showButtonListDialog(buttonListDialogItemList: List<ButtonListDialogItem>) =
        intent(transformer = ChatScreenViewModelShowButtonListDialogClosure(buttonListDialogItemList))

    override fun hideButtonListDialog() =
        intent(transformer = ChatScreenViewModelHideButtonListDialogClosure())

    /**
     * Besides showing the dialog, a FORBIDDEN code disables the message bar (see
     * ChatScreenViewModelShowErrorDialogClosure).
     */
    override fun showErrorDialog(errorModelUi: ErrorModelUi?) =
        intent(transformer = ChatScreenViewModelShowErrorDialogClosure(errorModelUi))


    override fun hideErrorDialog() =
        intent(transformer = ChatScreenViewModelHideErrorDialogClosure())


    /**
     * Applies one websocket message to the cache. A created or updated comment is converted with
     * the new-message and mine flags, upserted, and highlighted on refresh. A deleted one is
     * removed from the cache, and any other type is ignored.
     */
    internal suspend fun processWssIncomeComment(
        incomeComment: StompMessage,
        isIncomeMessageIsMine: Boolean
    ) {
        when (incomeComment.type) {
            StompMessageType.UPDATED_OR_CREATED -> {
                updateCacheAndRefreshChatItemsOnNewMessageReceived(incomeComment.toRequestComment(
                    isNewIncomeMessage = true,
                    isIncomeMessageIsMine = isIncomeMessageIsMine
                ))
            }
            StompMessageType.DELETED -> {
                deleteCommentAndRefreshChatItems(incomeComment.toRequestComment())
            }
            else -> {
            }
        }
    }


    private fun initialLoading(
        requestId: Long?
    ) {
        if (requestId != null) {
            cachedRequestId = requestId
            initRole()
            loadRequestInfo()
        }
    }

    private fun initRole() = intent(transformer = ChatScreenViewModelInitRoleClosure())


    /**
     * Resets paging before fetching, so a refresh starts again from page 0. If the request info
     * fails, comments are still loaded after the error dialog; other result variants do nothing.
     */
    private fun loadRequestInfo() {
        intent(transformer = ChatScreenViewModelLoadRequestInfoClosure())
        cachedNextPage = 0

        viewModelScope.launch {
            when (val result = getRequestInfoUseCase.invoke(cachedRequestId)) {

                is ResponseResult.Success -> {
                    onRequestInfoLoaded(result)
                }
                is ResponseResult.Error -> {
                    showErrorDialog(result.error)
                    loadComments()
                }
                else -> {
                }
            }
        }
    }


    /**
     * Missing request data counts as chat not allowed. The sync must finish before loadComments
     * runs, because comments are read after it whether the sync succeeded or failed. Only a
     * successful sync opens the websocket, and only when the connection status is false.
     */
    private fun onRequestInfoLoaded(
        result: ResponseResult.Success<Request>
    ) {
        initMessageBarVisibleOrGone(
            isAbleClientChat = result.data?.isAbleClientChat ?: false,
        )
        viewModelScope.launch {
            when (val result = syncCommentsUseCase.invoke(cachedRequestId)) {
                is ResponseResult.Success -> {
                    if (!webSocketManager.connectionStatus.value) {
                        webSocketManager.openWebSocket(cachedRequestId)
                    }
                }
                is ResponseResult.Error -> {
                    showErrorDialog(result.error)
                }
                else -> {
                }
            }
            loadComments()
        }
    }


    private fun initMessageBarVisibleOrGone(isAbleClientChat: Boolean) =
        intent(transformer = ChatScreenViewModelInitMessageBarVisibleOrGoneClosure(isAbleClientChat, this))


    /**
     * Requests the page held in cachedNextPage, which onCommentsLoaded advanced.
     */
    private fun loadNextPage() {
        intent(transformer = ChatScreenViewModelLoadNextPageClosure())
        loadComments()
    }


    /**
     * Results go through onCommentsLoaded. An error only shows the dialog and leaves
     * cachedNextPage unchanged.
     */
    private fun loadComments() {
        viewModelScope.launch {
            when (val result = getCommentsUseCase.invoke(
                cachedRequestId,
                cachedNextPage,
                ChatConfigManager.role
            )) {
                is ResponseResult.Success -> {
                    onCommentsLoaded(result)
                }
                is ResponseResult.Error -> {
                    showErrorDialog(result.error)
                }
                else -> {
                }
            }
        }
    }


    /**
     * Example: page 2 with hasMore gives cachedNextPage 3. Without hasMore the value stays, so
     * another next-page request asks for the same page again. The screen is rebuilt from the
     * cache, not from result.data.
     */
    private suspend fun onCommentsLoaded(
        result: ResponseResult.Success<List<RequestComment>>
    ) {
        if (result.hasMore) {
            cachedNextPage = result.page + 1
        }
        intent(transformer = ChatScreenViewModelOnCommentsLoadedClosure2(result))
        showChatItemsFromCache()
    }


    /**
     * The received comment is passed on so that its chat item is flagged as new after the cache
     * update.
     */
    private suspend fun updateCacheAndRefreshChatItemsOnNewMessageReceived(newIncomeComment: RequestComment) {
        when (val result = updateCacheUseCase.invoke(listOf(newIncomeComment))) {
            is ResponseResult.Success -> {
                showChatItemsFromCache(newIncomeComment)
            }
            is ResponseResult.Error -> {
                showErrorDialog(result.error)
            }
            else -> {
            }
        }
    }

    /**
     * Nulls are dropped first; a send response with no data results in an empty update list.
     */
    private suspend fun updateCacheAndRefreshChatItems(comments: List<RequestComment?>) {
        when (val result = updateCacheUseCase.invoke(comments.filterNotNull())) {
            is ResponseResult.Success -> {
                showChatItemsFromCache()
            }
            is ResponseResult.Error -> {
                showErrorDialog(result.error)
            }
            else -> {
            }
        }
    }

    private suspend fun deleteCommentAndRefreshChatItems(comment: RequestComment) {
        when (val result = deleteCommentUseCase.invoke(comment)) {
            is ResponseResult.Success -> {
                showChatItemsFromCache()
            }
            is ResponseResult.Error -> {
                showErrorDialog(result.error)
            }
            else -> {
            }
        }
    }

    /**
     * Reads all chat items for the request from the cache and publishes them. The one whose
     * commentId equals the incoming comment's commentId is copied with the new flag and the mine
     * flag.
     */
    private suspend fun showChatItemsFromCache(newIncomeComment: RequestComment? = null) {
        when (val result = getChatItemsUseCase.invoke(cachedRequestId)) {
            is ResponseResult.Success -> {
                val list = result.data.map { item ->
                    // the item matching the incoming comment is marked as just sent
                        when (item) {
                            is ChatItemData.RequestCommentChatItemData -> {
                                val requestComment = item.requestComment
                                if (requestComment?.commentId == newIncomeComment?.commentId) {
                                    item.copy(
                                        isNewComment = true,
                                        isIncomeMessageIsMine = newIncomeComment?.isIncomeMessageIsMine
                                    )
                                } else {
                                    item
                                }
                            }
                            is ChatItemData.DateChatItemData -> item
                        }

                }
                intent(transformer = ChatScreenViewModelShowChatItemsFromCacheClosure2(list))
            }
            is ResponseResult.Error -> {
                showErrorDialog(result.error)
            }
            else -> {
            }
        }
    }

    /**
     * The guard repeats calculateSendButtonEnabled. The text is cleared and the sending flag is
     * set before the coroutine starts, so the buttons refresh as disabled and a second tap returns
     * here at once.
     */
    private fun onSendClicked() {
        if (isMessageSendingNow || (cachedMessage.isBlank() && cachedAttachments.isEmpty())) return

        val requestId = cachedRequestId
        val date = Date(System.currentTimeMillis()).convertToUtcDateString()
        val text = cachedMessage.removeEmptyLines()
        val attachments = cachedAttachments
        // Unsent draft: null first field, current time as a UTC string, text with empty lines
        // removed, and marked as the user's own.
        val notSyncComment = RequestComment(
            null,
            requestId,
            date,
            text,
            author = null,
            attachments,
            myComment = true,
            false
        )
        cachedMessage = ""
        isMessageSendingNow = true
        refreshBarButtons()
        sendNewComment(notSyncComment)
    }

    /**
     * Inserts the draft into the cache and shows it before the network call. The insert's row id,
     * or null if the insert failed, is copied as cacheId onto the server's returned comment before
     * that comment is written to the cache. resetCachedComment runs after success and error alike.
     */
    private fun sendNewComment(notSyncComment: RequestComment) {
        viewModelScope.launch {
            //отображаем некая заготовку
            val resultInsert = insertCommentUseCase.invoke(notSyncComment)
            showChatItemsFromCache()
            val insertedRowId = when (resultInsert) {
                is ResponseResult.Success -> {
                    resultInsert.data
                }
                else -> {
                    null
                }
            }

            when (val result = sendCommentUseCase.invoke(notSyncComment)) {
                is ResponseResult.Success -> {
                    val sentComment = result.data?.copy(cacheId = insertedRowId)
                    updateCacheAndRefreshChatItems(listOf(sentComment))
                }
                is ResponseResult.Error -> {
                    showErrorDialog(result.error)
                }
                else -> {
                }
            }
            resetCachedComment()
        }
    }

    private fun resetCachedComment() {
        cachedAttachments.clear()
        isMessageSendingNow = false
        refreshBarButtons()
    }

    private fun onMessageChanged(message: String) {
        cachedMessage = message
        refreshBarButtons()
    }

    private fun onAskCameraPermissions(isPermanentlyDecline: Boolean) {
        showPermissionsDialog(isPermanentlyDecline)
    }


    /**
     * A single false value shows the permanently-declined dialog. An empty map counts as all
     * granted, so it opens the source picker.
     */
    private fun onMultiplePermissionsResult(permissionsState: Map<String, Boolean>) {
        var isAllPermissionsGranted = true
        for (key in permissionsState.keys) {
            if (permissionsState[key] == false) {
                isAllPermissionsGranted = false
            }
        }
        if (isAllPermissionsGranted) {
            hidePermissionsDialog()
            showButtonListDialog(buttonListDialogItems)
        } else {
            showPermissionsDialog(true)
        }

    }


    private fun showSourcePicker() {
        showButtonListDialog(buttonListDialogItems)
    }

    /**
     * A null uri is ignored. No count check happens here; MAX_ATTACHED_FILES_COUNT only affects
     * calculateAttachButtonEnabled.
     */
    private fun addAttachment(uri: Uri?, isImage: Boolean) {
        if (uri == null) return
        cachedAttachments.add(
            AttachedFile(uri = uri.toString(), isImage = isImage)
        )
        refreshBarButtons()
    }

    private fun addAttachments(
        uris: List<Uri>,
        isImage: Boolean
    ) {
        // Each uri goes through addAttachment, so the bar buttons refresh once per file.
        uris.forEach {
            addAttachment(it, isImage)
        }
    }

    private fun onDeleteAttachment(index: Int) {
        // An index outside the list throws IndexOutOfBoundsException.
        cachedAttachments.removeAt(index)
        refreshBarButtons()
    }

    /**
     * Leaves the state alone while the message bar is disabled, for example after a FORBIDDEN
     * error. Otherwise the reducer reads this view model's button-enabled getters.
     */
    private fun refreshBarButtons() = intent {
        val messageBarState = state.messageBarState
        if (!messageBarState.isDisabled) {
            reduce(ChatScreenViewModelRefreshBarButtonsClosure1x1(this@ChatScreenViewModel, messageBarState))
        }
    }

    private fun onDocumentClicked(name: String?, url: String?) {
        // Null urls are ignored here and in the photo and link handlers below.
        if (url == null) return

        intent(transformer = ChatScreenViewModelOnDocumentClickedClosure(url, name))
    }


    private fun onPhotoClicked(url: String?) {
        if (url == null) return

        intent(transformer = ChatScreenViewModelOnPhotoClickedClosure(url))
    }

    private fun onLinkClicked(url: String?) {
        if (url == null) return

        intent(transformer = ChatScreenViewModelOnLinkClickedClosure(url))
    }

    private fun refresh() {
        // Repeats the initial load without setting the role again.
        loadRequestInfo()
    }

    private fun backPressed() = intent(transformer = ChatScreenViewModelBackPressedClosure())

}
