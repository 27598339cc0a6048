/*
 * Tests the request chat against the backend stub, signed in as the resident, both through
 * MainActivity taps and on ChatScreenViewModel instances from the app's graph. Construction signs
 * in, marks the device online and runs the main screen's start; @After shuts the stub down.
 * Messages are read from the Loaded state's comments, keeping only the texts of request comments.
 * The stub's state is always read under synchronized(stub). The offline case turns off the
 * shadowed network's internet capability partway through, so a second chat view model starts
 * without a connection.
 */
package ru.velrefen.modern.requests

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import ru.velrefen.R
import ru.velrefen.await
import ru.velrefen.awaitMain
import ru.velrefen.mainActivity
import ru.velrefen.screenModel
import ru.velrefen.see
import ru.velrefen.tap
import ru.velrefen.backendStub
import ru.velrefen.graphViewModel
import ru.velrefen.modern.ui.screens.main.MainViewModel
import ru.velrefen.signInResident
import ru.zalsarel.domain.models.ChatItemData
import ru.zalsarel.ui.components.dialogs.errors.ErrorDialogState
import ru.zalsarel.ui.screens.chat.ChatScreenEvent
import ru.zalsarel.ui.screens.chat.ChatScreenViewModel
import ru.zalsarel.ui.screens.chat.components.chatfragment.ChatFragmentState
import java.io.File
import stubserver.postMessage
import ru.velrefen.tapIcon

/** The request chat: reached by taps from MainActivity, and its rules on view models from the Hilt graph set up by the main screen's start (as MainActivity does); the stand-in's REST and STOMP. */
@RunWith(RobolectricTestRunner::class)
class RequestChatTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own stub and
     * sign-in.
     */
    private val stub = backendStub()

    init {
        stub.signInResident()
        online(true)
        val main = graphViewModel(MainViewModel::class.java).apply { init() }
        // initComplete is read again on each poll until the main start reports that it has
        // finished.
        awaitMain("the main screen's start") { main.initComplete.value }
    }

    /** The device's network as the chat's NetworkChecker reads it. */
    private fun online(on: Boolean) {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        // Without NET_CAPABILITY_INTERNET, the active network's capabilities report no internet,
        // which is how online(false) takes the device offline while the network object stays.
        if (on) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    @After
    fun stop() = stub.shutdown()

    /**
     * Each call makes a chat view model and opens the given request's chat. In these tests 501 is
     * the open request and 502 the completed one.
     */
    private fun chat(id: Long) = graphViewModel(ChatScreenViewModel::class.java).apply { init(id) }

    /**
     * Reads the state flow's current value on every access, so repeated polls see updates.
     */
    private val ChatScreenViewModel.state get() = container.stateFlow.value

    /**
     * States other than Loaded give an empty list. Items that are not request comments, and
     * comments with no message, are dropped.
     */
    private fun ChatScreenViewModel.messages() = (state.chatFragmentState as? ChatFragmentState.Loaded)?.comments.orEmpty()
        .mapNotNull { (it as? ChatItemData.RequestCommentChatItemData)?.requestComment?.message }

    /** Заявки → a request's chat icon: its history, a live message, and one sent; the chat's back arrow, then the request's chat icon opens it again. */
    @Test
    fun historyLiveMessageAndSend() = mainActivity { main ->
        main.tap(main.getString(R.string.nav_bar_requests), lowest = true)
        main.tapIcon("ic_chat")
        main.see("Когда придёт мастер?", "Мастер придёт завтра с 10 до 12.")
        val vm = main.screenModel(ChatScreenViewModel::class.java)
        // The live message is posted only once the stub holds a chat subscription, so the chat is
        // listening when it arrives.
        main.await("the live subscription") { synchronized(stub) { stub.chatSubs.isNotEmpty() } }
        stub.postMessage(501, "Мастер выехал")
        main.see("Мастер выехал")
        vm.onEvent(ChatScreenEvent.OnMessageChanged("Жду"))
        vm.onEvent(ChatScreenEvent.OnSendClick)
        // The stub must first store the sent comment, and then the view model's list must show it.
        main.await("the message sent") { synchronized(stub) { stub.state.comments.any { it.message == "Жду" } } }
        main.await("the sent message shown") { "Жду" in vm.messages() }
        main.back("Жду")
        main.tap("Сантехник")
        main.tapIcon("startIcon", 1, count = 2)
        main.see("Когда придёт мастер?", "Жду")
    }

    /** A picked document alone: the comment is posted, the file uploaded to it, and the chat shows it with the file. */
    @Test
    fun sendAttachment() {
        val vm = chat(501)
        awaitMain("the history") { vm.messages().size >= 2 }
        // A small file in the app's cache directory. Its byte length is what the uploaded file's
        // size on the stub must equal.
        val doc = File(RuntimeEnvironment.getApplication().cacheDir, "act.pdf").apply { writeText("%PDF-1.4 act") }
        vm.onEvent(ChatScreenEvent.OnSingleDocumentPicked(Uri.fromFile(doc)))
        vm.onEvent(ChatScreenEvent.OnSendClick)
        awaitMain("the file uploaded") { synchronized(stub) { stub.state.comments.any { it.files.isNotEmpty() } } }
        val sent = synchronized(stub) { stub.state.comments.single { it.files.isNotEmpty() } }
        assertEquals(doc.length().toInt(), sent.files.single().size)
        // The attachment is matched by the file name that the stub stored for the sent comment.
        awaitMain("the attachment shown") { (vm.state.chatFragmentState as? ChatFragmentState.Loaded)?.comments.orEmpty()
            .any { (it as? ChatItemData.RequestCommentChatItemData)?.requestComment?.files?.any { f -> f.name == sent.files[0].name } == true } }
    }

    /** A picked document and two quick taps on send: one comment is posted. */
    @Test
    fun doubleTapSendsOnce() {
        val vm = chat(501)
        awaitMain("the history") { vm.messages().size >= 2 }
        // Only ticket 501's comments are counted, so comments on other requests do not affect the
        // comparison.
        val before = synchronized(stub) { stub.state.comments.count { it.ticketId == 501L } }
        val doc = File(RuntimeEnvironment.getApplication().cacheDir, "act.pdf").apply { writeText("%PDF-1.4 act") }
        vm.onEvent(ChatScreenEvent.OnSingleDocumentPicked(Uri.fromFile(doc)))
        vm.onEvent(ChatScreenEvent.OnSendClick)
        vm.onEvent(ChatScreenEvent.OnSendClick)
        // The send counts as finished when the attach button is enabled again and the stub holds a
        // comment with a file. Only then is the count compared, expecting one more comment, not
        // two.
        awaitMain("the send done") { vm.state.messageBarState.isAttachButtonEnabled && synchronized(stub) { stub.state.comments.any { it.files.isNotEmpty() } } }
        assertEquals(before + 1, synchronized(stub) { stub.state.comments.count { it.ticketId == 501L } })
    }

    /** A completed request's chat is read-only; offline, the chat shows the Room cache under the connection error. */
    @Test
    fun closedChatAndCachedHistoryOffline() {
        val closed = chat(502)
        // isDisabled is read only after the message bar has stopped loading.
        awaitMain("the message bar") { !closed.state.messageBarState.isLoading }
        assertTrue(closed.state.messageBarState.isDisabled)

        val online = chat(501)
        awaitMain("the history") { online.messages().size >= 2 }
        // From here the shadow reports no internet. The next view model for 501 starts offline,
        // after the first one's load has already filled the cache.
        online(false)
        val offline = chat(501)
        awaitMain("the connection error") { offline.state.errorDialogState is ErrorDialogState.Visible }
        awaitMain("the cached history") { offline.messages().isNotEmpty() }
        // The cached list must equal the online one, in the same order.
        assertEquals(online.messages(), offline.messages())
    }
}
