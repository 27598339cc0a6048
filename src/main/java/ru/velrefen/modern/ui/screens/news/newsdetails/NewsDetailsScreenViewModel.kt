/*
 * Backs a news details screen as an Orbit MVI container host, whose screen state and side effects
 * come from intent transformers defined elsewhere. Loading is a chain that init starts once.
 * Properties are fetched first, then the news item, then the first page of comments. Each step is
 * launched in viewModelScope and continues only on success, and any error goes to the error-dialog
 * intent. Mutable fields carry the news identifiers, paging cursor, draft text, linked service and
 * notification toggle between calls. UI events enter through onEvent and dispatch to private
 * handlers that post comments, page through them, open the linked service or flip comment
 * notifications.
 */
package ru.velrefen.modern.ui.screens.news.newsdetails

import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.presentation.base.BaseComposeViewModel
import ru.velrefen.data.model.Advert
import ru.velrefen.domain.models_old.AddCommentData
import ru.velrefen.domain.models_old.AdvertComment
import ru.velrefen.domain.models_old.AdvertNotificationsEnabled
import ru.velrefen.domain.models_old.Service
import ru.velrefen.domain.usecase.configuration.GetPropertiesUseCase
import ru.velrefen.domain.usecase.news.CreateNewsCommentUseCase
import ru.velrefen.domain.usecase.news.GetNewsCommentsUseCase
import ru.velrefen.domain.usecase.news.GetNewsInfoUseCase
import ru.velrefen.domain.usecase.news.SetNewsToggleNotificationsUseCase
import ru.velrefen.domain.usecase.services.GetAvailableConfigurationItemByServiceIdUseCase
import ru.velrefen.helpers.FilesHelper

/**
 * Hilt supplies the SavedStateHandle and the use cases. The handle goes only to the container
 * factory, which Orbit uses to save and restore screen state.
 */
@HiltViewModel
class NewsDetailsScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getAvailableConfigurationItemByServiceIdUseCase: GetAvailableConfigurationItemByServiceIdUseCase,
    private val getPropertiesUseCase: GetPropertiesUseCase,
    private val getNewsInfoUseCase: GetNewsInfoUseCase,
    private val getNewsCommentsUseCase: GetNewsCommentsUseCase,
    private val createNewsCommentsUseCase: CreateNewsCommentUseCase,
    private val setNewsToggleNotificationsUseCase: SetNewsToggleNotificationsUseCase
) : BaseComposeViewModel<NewsDetailsScreenEvent>(),
    ContainerHost<NewsDetailsScreenState, NewsDetailsScreenSideEffect> {

    /**
     * Set by init. The uuid identifies the news item for the info and comments requests.
     */
    private var cachedNewsUuid: String? = null
    /**
     * Required by comment loading, comment posting and the notification toggle; each of them
     * returns early while it is null.
     */
    private var cachedNewsId: Long? = null
    /**
     * Zero-based index of the next comment page to request. It is incremented only after a page
     * loads successfully, and the remaining-count arithmetic also reads it.
     */
    private var cachedNextPage = 0
    /**
     * Copied from the hasMore flag of the last page response. It starts true so that a manual
     * next-page request is possible before any response arrives.
     */
    private var cachedIsHasMore: Boolean = true
    /**
     * Latest text from OnCommentValueChange. It is cleared only after a comment posts
     * successfully, so a failed send keeps the draft.
     */
    private var cachedCommentMessage: String = ""
    /**
     * Taken from the news info response. It stays null until that response arrives, and
     * onGoToService stops early while it is null.
     */
    internal var cachedService: Service? = null
    /**
     * Starts false, is then replaced by the news item's notificationsEnable, and is replaced again
     * by each successful toggle response; a null value disables both notification handlers.
     */
    internal var cachedNotificationsToggle: Boolean? = false

    /**
     * A Compose snapshot list, so composables that read it see in-place changes. Posted comments
     * are inserted at index 0 and loaded pages are appended at the end.
     */
    internal val cachedNewsComments: MutableList<AdvertComment> = emptyList<AdvertComment>().toMutableStateList()

    /**
     * Makes init effective only once per view model instance, so calling it again does not reset
     * the ids or restart the loading chain.
     */
    private var isRecreated = false

    /**
     * Holds the most recent comment page job so onLoadNextComment can skip a request while one is
     * still active.
     */
    private var loadCommentsJob: Job? = null

    override val container: Container<NewsDetailsScreenState, NewsDetailsScreenSideEffect> = container(
        initialState = NewsDetailsScreenState(),
        savedStateHandle = savedStateHandle
    )

    /**
     * Entry point the screen calls with the news identifiers. It stores them before loading
     * starts, because every later request reads the cached values.
     */
    fun init(
        newsUuid: String,
        newsId: Long
    ) {
        if (isRecreated) return else isRecreated = true
        cachedNewsUuid = newsUuid
        cachedNewsId = newsId
        loadProperties()
    }

    override fun hideErrorDialog() {
        intent(transformer = NewsDetailsScreenViewModelHideErrorDialogClosure())
    }

    override fun showErrorDialog(errorModel: ErrorModelNew?) {
        intent(transformer = NewsDetailsScreenViewModelShowErrorDialogClosure(errorModel))
    }

    /**
     * The when is exhaustive, so every screen event dispatches to exactly one handler.
     */
    override fun onEvent(event: NewsDetailsScreenEvent) {
        when (event) {
            is NewsDetailsScreenEvent.OnBackPressed -> backPressed()
            is NewsDetailsScreenEvent.OnHideErrorDialog -> hideErrorDialog()
            is NewsDetailsScreenEvent.OnCommentSendClick -> onCommentSend()
            is NewsDetailsScreenEvent.OnCommentValueChange -> onCommentValueChanged(event.text)
            is NewsDetailsScreenEvent.OnLoadNextCommentsClick -> onLoadNextComment()
            is NewsDetailsScreenEvent.OnGoToServiceClick -> onGoToService()
            is NewsDetailsScreenEvent.OnSwitchNotifications -> onSwitchCommentsNotifications()
            is NewsDetailsScreenEvent.OnHideNotificationWarningDialog -> hideNotificationsWarningDialog()
            is NewsDetailsScreenEvent.OnHideNotificationSuccessDialog -> hideNotificationSuccessDialog()
            is NewsDetailsScreenEvent.OnCommentsNotificationButtonClicked -> onCommentsNotificationButtonClicked(event.isGranted)
            is NewsDetailsScreenEvent.OnAttachmentClicked -> onAttachmentClicked(event.url)
        }
    }

    /**
     * Decides from the URL's extension whether the attachment is an image, and passes that flag
     * and the URL to the transformer.
     */
    private fun onAttachmentClicked(url: String) {
        val imageByExtension = FilesHelper.isImageByExtension(url)
        intent(transformer = NewsDetailsScreenViewModelOnAttachmentClickedClosure(imageByExtension, url))
    }

    private fun loadProperties() {
        viewModelScope.launch {
            when (val result = getPropertiesUseCase()) {
                is ResponseResult.Success -> {
                    // The client-side comment-notification flag is read from the properties and
                    // defaults to false when the response carries no data.
                    loadNewsInfo(result.data?.isNewsCommentNotificationClientEnable ?: false)
                }
                is ResponseResult.Error -> showErrorDialog(result.error)
            }
        }
    }

    /**
     * The service and toggle are cached before any state intent runs, and comments are requested
     * from inside this coroutine, so the first page loads only after the news info has succeeded.
     */
    private fun loadNewsInfo(isNotificationEnable: Boolean) {
        viewModelScope.launch {
            when (val result = getNewsInfoUseCase(cachedNewsUuid)) {
                is ResponseResult.Success -> {
                    cachedService = result.data?.service
                    cachedNotificationsToggle = result.data?.notificationsEnable
                    showNewsInfo(result.data, isNotificationEnable)
                    // A null news item or null commentsAvailable counts as comments being
                    // unavailable.
                    showSendCommentFragment(result.data?.commentsAvailable == true)
                    loadNewsComments()
                }
                is ResponseResult.Error -> showErrorDialog(result.error)
            }
        }
    }

    private fun showNewsInfo(newsInfo: Advert?, isNotificationEnable: Boolean) {
        intent(transformer = NewsDetailsScreenViewModelShowNewsInfoClosure(newsInfo, isNotificationEnable))
    }

    private fun showSendCommentFragment(isCommentsAvailable: Boolean) {
        intent(transformer = NewsDetailsScreenViewModelShowSendCommentFragmentClosure(isCommentsAvailable))
    }

    /**
     * The new comment is prepended locally instead of reloading, so cachedNextPage and the other
     * paging fields stay unchanged.
     */
    private fun onNewCommentPosted(newComment: AdvertComment) {
        cachedNewsComments.add(0, newComment)
        intent {
            reduce(NewsDetailsScreenViewModelOnNewCommentPostedClosure1x1(this@NewsDetailsScreenViewModel))
            postSideEffect(NewsDetailsScreenSideEffect.NewCommentPosted)
        }
    }

    /**
     * Requests page cachedNextPage. A missing news id silently ends the job, and an empty uuid is
     * sent when the uuid is null.
     */
    private fun loadNewsComments() {
        loadCommentsJob = viewModelScope.launch {
            val newsId = cachedNewsId ?: return@launch
            when (val result = getNewsCommentsUseCase(newsId, cachedNewsUuid.orEmpty(), cachedNextPage)) {
                is ResponseResult.Success -> {
                    cachedNextPage++
                    cachedIsHasMore = result.hasMore
                    cachedNewsComments.addAll(result.data)
                    showNewsComments(result.total)
                }
                is ResponseResult.Error -> showErrorDialog(result.error)
            }
        }
    }

    private fun showNewsComments(commentsTotal: Int) {
        intent {
            reduce(NewsDetailsScreenViewModelShowNewsCommentsClosure1x1(this@NewsDetailsScreenViewModel, commentsTotal))
        }
        showLoadCommentsButton(commentsTotal)
    }

    /**
     * Example with 25 comments in total: after page one the count left is 25 − 10 = 15, after page
     * two it is 5, and after page three 25 − 30 = −5 is clamped to 0.
     */
    private fun showLoadCommentsButton(commentsTotal: Int) {
        // Comments are loaded in pages of 10
        val commentsLeft = commentsTotal - 10 * cachedNextPage
        intent(transformer = NewsDetailsScreenViewModelShowLoadCommentsButtonClosure(maxOf(commentsLeft, 0)))
    }

    private fun onCommentValueChanged(newValue: String) {
        cachedCommentMessage = newValue
    }

    private fun onCommentSend() {
        // Empty text or a missing news id ignores the send entirely. Whitespace-only text passes
        // this check.
        if (cachedCommentMessage.isEmpty() || cachedNewsId == null) return
        intent(transformer = NewsDetailsScreenViewModelOnCommentSendClosure())
        postNewsComment()
    }

    private fun postNewsComment() {
        // The comment text is read inside the coroutine, so it is the draft as it stands when the
        // request is built. On success the draft is cleared, and the list changes only if the
        // response carries a comment.
        val newsId = cachedNewsId ?: return
        viewModelScope.launch {
            val commentData = AddCommentData(newsId, cachedCommentMessage)
            when (val result = createNewsCommentsUseCase(null, commentData)) {
                is ResponseResult.Success -> {
                    cachedCommentMessage = ""
                    result.data?.let { onNewCommentPosted(it) }
                }
                is ResponseResult.Error -> showErrorDialog(result.error)
            }
        }
    }

    private fun onLoadNextComment() {
        // Stops once the last response reported no more pages.
        if (!cachedIsHasMore) return
        // A page request already in flight is not repeated.
        if (loadCommentsJob?.isActive == true) return
        loadNewsComments()
    }

    /**
     * The first transformer runs before any request, even when no service is cached and the
     * coroutine then returns immediately.
     */
    private fun onGoToService() {
        intent(transformer = NewsDetailsScreenViewModelOnGoToServiceClosure())

        viewModelScope.launch {
            val service = cachedService ?: return@launch
            val serviceId = service.id
            when (val result = getAvailableConfigurationItemByServiceIdUseCase(serviceId)) {
                is ResponseResult.Success -> {
                    // On success the route depends on the cached service. A KPP service navigates
                    // to a new KPP request, a service with an important description navigates to
                    // the service screen, and any other service is handled by a transformer given
                    // this view model and the configuration item.
                    intent(transformer = NewsDetailsScreenViewModelOnGoToServiceClosure2x1())
                    if (cachedService?.isKpp == true) {
                        val kppServiceId = cachedService?.id ?: return@launch
                        val configurationItemId = result.data?.id ?: return@launch
                        intent {
                            postSideEffect(
                                NewsDetailsScreenSideEffect.NavigateToNewKppCreateRequest(
                                    kppServiceId,
                                    null,
                                    "",
                                    configurationItemId
                                )
                            )
                        }
                    } else if (cachedService?.hasImportantDescription() == true) {
                        //OpenService
                        val targetService = cachedService ?: return@launch
                        // Navigation is skipped when the configuration item has no id.
                        val configurationItemId = result.data?.id ?: return@launch
                        intent {
                            postSideEffect(
                                NewsDetailsScreenSideEffect.NavigateToService(
                                    targetService,
                                    configurationItemId
                                )
                            )
                        }
                    } else {
                        intent(
                            transformer = NewsDetailsScreenViewModelOnGoToServiceClosure2x2(
                                this@NewsDetailsScreenViewModel,
                                result.data
                            )
                        )
                    }
                }
                is ResponseResult.Error -> {
                    // Only the error model is passed on here; the error-dialog intent is not
                    // called.
                    intent(transformer = NewsDetailsScreenViewModelOnGoToServiceClosure2x3(result.error))
                }
            }
        }
    }

    /**
     * Cases: a null toggle does nothing. Notifications off with permission granted shows the
     * warning dialog. Notifications on flips them regardless of permission. Notifications off
     * without permission does nothing.
     */
    private fun onCommentsNotificationButtonClicked(isPermissionsGranted: Boolean) {
        val notificationsToggle = cachedNotificationsToggle ?: return

        if (notificationsToggle == false && isPermissionsGranted) {
            showNotificationsWarningDialog()
            return
        }
        if (cachedNotificationsToggle != false || isPermissionsGranted) {
            if (cachedNotificationsToggle == true) {
                onSwitchCommentsNotifications()
            }
        }
    }

    /**
     * Requests the opposite of the cached toggle. The cache changes only from the success
     * response, so a failed request leaves it as it was.
     */
    private fun onSwitchCommentsNotifications() {
        val newsId = cachedNewsId ?: return
        val notificationsToggle = cachedNotificationsToggle ?: return

        val data = AdvertNotificationsEnabled(!notificationsToggle)

        intent(transformer = NewsDetailsScreenViewModelOnSwitchCommentsNotificationsClosure())

        viewModelScope.launch {
            when (val result = setNewsToggleNotificationsUseCase(newsId, data)) {
                is ResponseResult.Success -> {
                    cachedNotificationsToggle = result.data?.notificationsEnable
                    intent(transformer = NewsDetailsScreenViewModelOnSwitchCommentsNotificationsClosure2x1(result.data))
                }
                is ResponseResult.Error -> {
                    intent(
                        transformer = NewsDetailsScreenViewModelOnSwitchCommentsNotificationsClosure2x2(
                            this@NewsDetailsScreenViewModel,
                            result.error
                        )
                    )
                }
            }
        }
    }

    /**
     * Reached only from onCommentsNotificationButtonClicked, when notifications are off and
     * permission is granted.
     */
    private fun showNotificationsWarningDialog() {
        intent(transformer = NewsDetailsScreenViewModelShowNotificationsWarningDialogClosure())
    }

    private fun hideNotificationsWarningDialog() {
        intent(transformer = NewsDetailsScreenViewModelHideNotificationsWarningDialogClosure())
    }

    private fun hideNotificationSuccessDialog() {
        intent(transformer = NewsDetailsScreenViewModelHideNotificationSuccessDialogClosure())
    }

    /**
     * The back navigation itself is left to the back-pressed transformer.
     */
    private fun backPressed() {
        intent(transformer = NewsDetailsScreenViewModelBackPressedClosure())
    }
}
