package ru.velrefen.modern.shell

import androidx.lifecycle.SavedStateHandle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.velrefen.awaitMain
import ru.velrefen.backendStub
import ru.velrefen.graphViewModel
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.full_image_screen.FullScreenImageViewModel
import ru.velrefen.modern.ui.screens.webview_screen.WebViewScreenEvent
import ru.velrefen.modern.ui.screens.webview_screen.WebViewScreenSideEffect
import ru.velrefen.modern.ui.screens.webview_screen.WebViewScreenViewModel
import java.io.File
import ru.velrefen.record
import ru.velrefen.signInResident

/**
 * Job 19: the web view screen opens a page by its address and a PDF that needs the session from a downloaded copy;
 * the image pager shows its images from downloaded copies. The stand-in answers only GET for files, so the screens'
 * no-session check (HEAD) fails and they download with the session.
 */
@RunWith(RobolectricTestRunner::class)
class WebAndImageTest {
    private val stub = backendStub().apply { signInResident() }

    @After
    fun stop() = stub.shutdown()

    private fun web() = graphViewModel(WebViewScreenViewModel::class.java, SavedStateHandle())

    @Test
    fun pageOpensByItsAddressAndPdfFromItsDownload() {
        val page = web()
        page.init(stub.url + "pages/house", "Дом", null)
        awaitMain("the page") { !page.container.stateFlow.value.isLoading }
        page.container.stateFlow.value.let { assertEquals(listOf(stub.url + "pages/house", "Дом", false), listOf(it.url, it.title, it.isPdf)) }

        val pdf = web()
        val effects = pdf.container.sideEffectFlow.record()
        pdf.init(stub.url + "files/documents/1001.pdf", "Договор управления.pdf", null)
        awaitMain("the PDF") { pdf.container.stateFlow.value.url.isNotEmpty() }
        val state = pdf.container.stateFlow.value
        assertTrue(state.isPdf && state.isOnLocalStorage)
        assertEquals("%PDF", File(state.url).readText().take(4))
        assertTrue(stub.state.documents.first { it.id == 1001L }.viewed)
        pdf.onEvent(WebViewScreenEvent.OnDownloadFile)
        awaitMain("the save") { effects.isNotEmpty() }
        assertEquals(WebViewScreenSideEffect.SaveToDownloads(state.url, "Договор управления.pdf", true), effects.single())
    }

    @Test
    fun missingFileShowsTheErrorAndClosingItLeaves() {
        val vm = web()
        val effects = vm.container.sideEffectFlow.record()
        vm.init(stub.url + "files/missing/plan.pdf", null, true)
        awaitMain("the error") { vm.container.stateFlow.value.errorDialogState is ErrorDialogState.Visible }
        assertFalse(vm.container.stateFlow.value.isLoading)
        vm.onEvent(WebViewScreenEvent.HideErrorDialog)
        awaitMain("leaving") { effects == listOf(WebViewScreenSideEffect.BackPressed) }
    }

    @Test
    fun imagePagerShowsEachImageFromItsDownload() {
        val vm = graphViewModel(FullScreenImageViewModel::class.java, SavedStateHandle())
        vm.init(listOf(stub.url + "files/photos/a.png", stub.url + "files/photos/b.png"))
        fun paths() = vm.container.stateFlow.value.fullScreenImageState.imagePathList
        awaitMain("both images") { paths().size == 2 && paths().none { it.isEmpty() } }
        assertEquals(listOf("a.png", "b.png"), paths().map { File(it).name })
        assertTrue(paths().all { File(it).readBytes().contentEquals(stubserver.PNG) })
    }
}
