/*
 * Shows a URL in a web view, or, for PDF and office-document links, first checks whether the file
 * is reachable without auth and otherwise downloads a local copy before opening it. The screen
 * calls init with the URL, and init picks a file name for later saving, classifies the URL and
 * routes it either to openInWebView or to downloadFile. State changes go through an Orbit
 * container built with the SavedStateHandle. The cached local path and the chosen file name live
 * in plain fields that saveFile reads when OnDownloadFile arrives. Hiding the error dialog also
 * posts BackPressed.
 */
package ru.velrefen.modern.ui.screens.webview_screen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.presentation.base.BaseComposeViewModel
import ru.velrefen.domain.usecase.files.DownloadFileUseCase
import ru.velrefen.domain.usecase.files.IsFileAvailableWithoutAuthUseCase
import ru.velrefen.helpers.FilesHelper

@HiltViewModel
class WebViewScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val downloadFileUseCase: DownloadFileUseCase,
    private val isFileAvailableWithoutAuthUseCase: IsFileAvailableWithoutAuthUseCase,
) : BaseComposeViewModel<WebViewScreenEvent>(),
    ContainerHost<WebViewScreenState, WebViewScreenSideEffect> {

    override val container =
        container<WebViewScreenState, WebViewScreenSideEffect>(
            initialState = WebViewScreenState(),
            savedStateHandle = savedStateHandle,
        )

    /**
     * Set only after a download returns a non-blank path; while null, saveFile uses the URL held
     * in state.
     */
    private var cachedPathInLocalStorage: String? = null
    /**
     * Filled by init; stays empty if saveFile runs before init.
     */
    private var correctFileNameForDownloading: String = ""

    fun init(url: String, title: String?, openAsPdf: Boolean?) {
        intent(transformer = WebViewScreenViewModelInitClosure(title))

        initCorrectFileNameForDownloading(url, title, openAsPdf)

        // The pattern allows a trailing query, so "a.docx?x=1" matches; the PDF check below uses
        // endsWith, so "a.pdf?x=1" counts as PDF only when openAsPdf is true.
        val isDocument = url.matches(".*\\.(docx?|pptx?|xlsx?|rtf)(\\?.*)?$".toRegex(RegexOption.IGNORE_CASE))
        val isPdf = url.endsWith(suffix = ".pdf", ignoreCase = true) || openAsPdf == true

        if (!isDocument && !isPdf) {
            openInWebView(url)
        } else {
            downloadFile(url, isDocument, isPdf)
        }
    }

    /**
     * Both failure events fall back to showing the same URL in the web view, with PDFs flagged as
     * such.
     */
    override fun onEvent(event: WebViewScreenEvent) {
        when (event) {
            is WebViewScreenEvent.HideErrorDialog -> hideErrorDialog()
            is WebViewScreenEvent.OnBackPressed -> backPressed()
            is WebViewScreenEvent.FailedOpenDocumentInExternalApp -> openInWebView(event.url)
            is WebViewScreenEvent.FailedOpenPdfInExternalApp -> openInWebView(event.url, isPdf = true)
            is WebViewScreenEvent.OnDownloadFile -> saveFile()
        }
    }

    override fun showErrorDialog(errorModel: ErrorModelNew) {
        intent(transformer = WebViewScreenViewModelShowErrorDialogClosure(errorModel))
    }

    override fun hideErrorDialog() {
        intent(transformer = WebViewScreenViewModelHideErrorDialogClosure())
        // Closing the error dialog also leaves the screen.
        backPressed()
    }

    private fun initCorrectFileNameForDownloading(url: String, title: String?, openAsPdf: Boolean?) {
        // Takes everything after "?fileName=", including later parameters:
        // "/get?fileName=a.pdf&x=1" gives "a.pdf&x=1", which is used only if isValidFileName
        // accepts it.
        var nameFromUrl = if (url.contains("?fileName=")) {
            url.substringAfter("?fileName=")
        } else {
            url.substringAfterLast("/")
        }
        val nameFromTitle = FilesHelper.sanitizeFileName(title ?: "")
        nameFromUrl = when {
            // Сначала проверяем title
            FilesHelper.isValidFileName(nameFromTitle) -> nameFromTitle
            // Затем проверяем исходное имя из URL
            FilesHelper.isValidFileName(nameFromUrl) -> nameFromUrl
            // Если файл должен быть PDF, проверяем варианты с .pdf
            openAsPdf == true && FilesHelper.isValidFileName("$nameFromTitle.pdf") -> "$nameFromTitle.pdf"
            // nameFromUrl here is still the raw piece from the URL, because the when is evaluated
            // before the reassignment.
            openAsPdf == true && FilesHelper.isValidFileName("$nameFromUrl.pdf") -> "$nameFromUrl.pdf"
            // Если всё ещё невалидно и это PDF - используем дефолтное имя
            openAsPdf == true -> "document.pdf"
            // В крайнем случае используем дефолтное имя
            else -> "document"
        }
        correctFileNameForDownloading = nameFromUrl
    }

    private fun downloadFile(
        url: String,
        isDocument: Boolean,
        isPdf: Boolean,
    ) {
        // A blank URL does nothing, so no content or loading state is set.
        if (url.isBlank()) return

        viewModelScope.launch {
            // A true result opens the remote URL directly with isOnLocalStorage false; false
            // forces a local download first.
            when (val result = isFileAvailableWithoutAuthUseCase(url)) {
                is ResponseResult.Success<Boolean> -> {
                    if (result.data) {
                        openDependsOnType(url, isDocument, isPdf, false)
                    } else {
                        downloadDocumentFile(url, isDocument, isPdf)
                    }
                }

                is ResponseResult.Error -> showErrorDialog(result.error)
            }
        }
    }

    /**
     * Sets isLoading, downloads, then opens the returned local path with isOnLocalStorage true.
     */
    private suspend fun downloadDocumentFile(
        url: String,
        isDocument: Boolean,
        isPdf: Boolean,
    ) {
        intent {
            reduce { state.copy(isLoading = true) }
        }
        // The name argument is the text after "fileName="; substringAfter returns the whole URL
        // when that marker is absent.
        when (
            val result = downloadFileUseCase(url, url.substringAfter("fileName="))
        ) {
            is ResponseResult.Success<String> -> {
                val filePath = result.data
                // A blank path neither opens nor caches anything, but the closure after this block
                // still runs.
                if (filePath.isNotBlank()) {
                    openDependsOnType(filePath, isDocument, isPdf, true)
                    cachedPathInLocalStorage = filePath
                }
                intent(transformer = WebViewScreenViewModelDownloadDocumentFileClosure3())
            }

            is ResponseResult.Error -> {
                intent(transformer = WebViewScreenViewModelDownloadDocumentFileClosure4())
                // Falls back to techMessage, then to an empty string.
                val message = result.error.message ?: result.error.techMessage ?: ""
                showErrorDialog(ErrorModelNew(message))
            }
        }
    }

    /**
     * isPdf is checked first, so a URL flagged as both opens as PDF; documents go to their own
     * transformer instead of the web view.
     */
    private fun openDependsOnType(url: String, isDocument: Boolean, isPdf: Boolean, isOnLocalStorage: Boolean) {
        if (isPdf) {
            openInWebView(url, isPdf = true, isOnLocalStorage = isOnLocalStorage)
        } else if (isDocument) {
            intent(transformer = WebViewScreenViewModelOpenDependsOnTypeClosure(url))
        } else {
            openInWebView(url)
        }
    }

    private fun openInWebView(
        url: String,
        isPdf: Boolean = false,
        isOnLocalStorage: Boolean = false,
    ) {
        intent(transformer = WebViewScreenViewModelOpenInWebViewClosure(url, isPdf, isOnLocalStorage))
    }

    private fun saveFile() {
        intent {
            // Nothing is saved until a URL is in state; the downloaded copy is preferred over the
            // remote URL, and isOnLocalStorage comes from state.
            if (state.url.isNotEmpty()) {
                val fileName = FilesHelper.sanitizeFileName(correctFileNameForDownloading)
                val path = (cachedPathInLocalStorage ?: state.url)
                postSideEffect(
                    WebViewScreenSideEffect.SaveToDownloads(
                        url = path,
                        fileName = fileName,
                        isOnLocalStorage = state.isOnLocalStorage,
                    ),
                )
            }
        }
    }

    private fun backPressed() {
        intent {
            // Posted from inside an intent so it goes through the container's side-effect channel.
            postSideEffect(WebViewScreenSideEffect.BackPressed)
        }
    }
}
