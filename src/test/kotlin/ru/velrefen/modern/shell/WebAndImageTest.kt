/*
 * Exercises the web view and image viewer view models against the stub. In a running MainActivity
 * it opens a page from the dashboard banner, opens a PDF by its URL, and opens the image pager,
 * checking the local files that the PDF and images were downloaded to. Taps are made through
 * Compose semantics nodes. The error test drives a fresh web view model directly and records its
 * side effects to see it close after the error dialog.
 */
package ru.velrefen.modern.shell

import androidx.lifecycle.SavedStateHandle
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import ru.velrefen.R
import ru.velrefen.SignedIn
import ru.velrefen.app.screens.main.MainActivity
import ru.velrefen.await
import ru.velrefen.frame
import ru.velrefen.mainActivity
import ru.velrefen.navController
import ru.velrefen.nodes
import ru.velrefen.screen
import ru.velrefen.screenModel
import ru.velrefen.see
import ru.velrefen.tap
import ru.velrefen.texts
import ru.velrefen.modern.ui.navigation.openUrl
import ru.velrefen.modern.ui.navigation.common.navigateToFullScreenImage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.velrefen.awaitMain
import ru.velrefen.graphViewModel
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.full_image_screen.FullScreenImageViewModel
import ru.velrefen.modern.ui.screens.webview_screen.WebViewScreenEvent
import ru.velrefen.modern.ui.screens.webview_screen.WebViewScreenSideEffect
import ru.velrefen.modern.ui.screens.webview_screen.WebViewScreenViewModel
import java.io.File
import ru.velrefen.record
import ru.velrefen.scrollDown

/**
 * The web view screen opens a page by its address and a PDF that needs the session from a downloaded copy;
 * the image pager shows its images from downloaded copies. The stand-in answers only GET for files, so the screens'
 * no-session check (HEAD) fails and they download with the session.
 */
@RunWith(RobolectricTestRunner::class)
class WebAndImageTest : SignedIn() {

    /**
     * Each call builds a new view model that is not bound to any screen.
     */
    private fun web() = graphViewModel(WebViewScreenViewModel::class.java, SavedStateHandle())

    /** A clickable node with neither text nor description of its own, or one described as [description] without text. */
    private fun MainActivity.tapImage(description: String? = null) {
        // Candidates are clickable nodes with no text whose content description, joined into one
        // string, equals description; a null description matches only nodes with none.
        fun candidates() = nodes(window.decorView).filter {
            it.config.contains(SemanticsActions.OnClick) && it.texts().isEmpty() &&
                it.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }?.joinToString() == description
        }
        // Each poll calls frame() before searching again, so nodes composed in a later frame are
        // found.
        await("an image to tap") { frame(); candidates().isNotEmpty() }
        // The first match is clicked by invoking its semantics action, not by a touch event.
        candidates().first().config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun pageOpensByItsAddressAndPdfFromItsDownload() = mainActivity { main ->
        // the dashboard's client banner (an image card) opens its link full-screen, without the bottom bar
        main.see("Платежи")
        // The banner sits below the first screenful, hence the scroll before tapping.
        main.scrollDown(800f)
        main.tapImage("card_image_tag")
        val page = main.screenModel(WebViewScreenViewModel::class.java)
        main.await("the page") { !page.state.isLoading }
        // The page opens at the stub's promo address and is not treated as a PDF.
        page.state.let { assertEquals(listOf(stub.url + "pages/promo", false), listOf(it.url, it.isPdf)) }
        // The dashboard label disappearing shows that the bottom bar is gone.
        main.await("the bar hidden") { main.getString(R.string.nav_bar_dashboard) !in main.screen() }

        // Back closes the page before the PDF is opened.
        main.onBackPressedDispatcher.onBackPressed()
        main.navController.openUrl(stub.url + "files/documents/1001.pdf", "Договор управления.pdf")
        val pdf = main.screenModel(WebViewScreenViewModel::class.java)
        // A non-empty url is the sign that the download has finished, because the url is set to
        // the local copy.
        main.await("the PDF") { pdf.state.url.isNotEmpty() }
        val state = pdf.state
        assertTrue(state.isPdf && state.isOnLocalStorage)
        // The url is a local file whose content starts with the PDF signature, so it is the
        // downloaded copy and not the remote address.
        assertEquals("%PDF", File(state.url).readText().take(4))
        // Fetching the document also marks it as viewed in the stub.
        assertTrue(stub.state.documents.first { it.id == 1001L }.viewed)
    }

    @Test
    fun missingFileShowsTheErrorAndClosingItLeaves() {
        val vm = web()
        // Recording starts before init, so no side effect emitted during the load is missed.
        val effects = vm.container.sideEffectFlow.record()
        vm.init(stub.url + "files/missing/plan.pdf", null, true)
        awaitMain("the error") { vm.container.stateFlow.value.errorDialogState is ErrorDialogState.Visible }
        // Loading has stopped once the error shows.
        assertFalse(vm.container.stateFlow.value.isLoading)
        vm.onEvent(WebViewScreenEvent.HideErrorDialog)
        // Hiding the error emits exactly one BackPressed side effect and nothing else.
        awaitMain("leaving") { effects == listOf(WebViewScreenSideEffect.BackPressed) }
    }

    @Test
    fun imagePagerShowsEachImageFromItsDownload() = mainActivity { main ->
        main.navController.navigateToFullScreenImage(listOf(stub.url + "files/photos/a.png", stub.url + "files/photos/b.png"))
        val vm = main.screenModel(FullScreenImageViewModel::class.java)
        fun paths() = vm.state.fullScreenImageState.imagePathList
        // Each path fills in as its download finishes, so the wait covers both entries being
        // non-empty.
        main.await("both images") { paths().size == 2 && paths().none { it.isEmpty() } }
        // The local files keep the names from the URLs, in the order given.
        assertEquals(listOf("a.png", "b.png"), paths().map { File(it).name })
        // Each file's bytes equal the PNG the stub serves.
        assertTrue(paths().all { File(it).readBytes().contentEquals(stubserver.PNG) })
    }
}
