/*
 * Follows an intercom call from push to hang-up. A push built from the stub's entrance goes
 * through the app's messaging service, and the full-screen intent of the one notification it posts
 * opens IncomingCallActivity. The screen's Compose semantics tree is then read for texts and its
 * buttons are clicked. The screen reaches LinphoneService by starting it with intents. await hands
 * those intents to one service instance, built on first use, while moving the paused
 * Choreographer's clock 20 ms at a time. The controllers are kept in fields so that stop can
 * destroy them, let one last frame through, and then unpause the Choreographer.
 */
package ru.velrefen.modern.intercom

import android.app.NotificationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.linphone.core.Call
import org.linphone.core.SipServer
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import ru.velrefen.awaitMain
import ru.velrefen.backendStub
import ru.velrefen.modern.features.intercom.communication.sip.LinphoneService
import ru.velrefen.modern.features.intercom.presentation.screens.incomingcall.IncomingCallActivity
import ru.velrefen.notifications.fcm.FcmNotificationMessagingService
import ru.velrefen.signInResident

/** An intercom's call comes as a push, opens the call screen, and LinphoneService (the SIP stand-in) carries it. */
@RunWith(RobolectricTestRunner::class)
class IncomingCallTest {
    private val stub = backendStub().also { it.signInResident() }
    private val entrance = stub.state.intercoms.single()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set by await on the first started-service intent; it stays null if the screen never starts
     * the service.
     */
    private var sip: ServiceController<LinphoneService>? = null
    /**
     * Set by push, so that stop can take the screen to the end of its lifecycle.
     */
    private var shown: ActivityController<IncomingCallActivity>? = null

    init {
        ShadowChoreographer.setPaused(true) // the video's spinner animates for ever: frames come as the clock moves
    }

    @After
    fun stop() {
        stub.shutdown()
        sip?.destroy()
        shown?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) // the frame asked for last, so that later tests get theirs
        ShadowChoreographer.setPaused(false)
    }

    /** The backend's push for a call from the entrance, received by the app's push service; the call screen it opens. */
    private fun push(provider: String, vararg extra: Pair<String, String>): IncomingCallActivity {
        entrance.provider = provider
        // The payload carries the entrance's id, name and item. The extra pairs come last, so a
        // pair with the same key as a default replaces it.
        val data = mapOf("type" to "INCOMMING_INTERCOM_CALL", "sipServer" to "localhost", "sipLogin" to "flat-11",
            "sipPassword" to "secret", "entityId" to "${entrance.id}", "intercomName" to entrance.name, "provider" to provider,
            "configurationItemId" to "${entrance.itemId}") + extra
        // The service is created directly and handed the message as a received push.
        Robolectric.buildService(FcmNotificationMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("app").setData(data).build())
        // Exactly one notification must be posted; single fails otherwise.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // The intent saved in the full-screen PendingIntent is used to open the screen.
        shown = Robolectric.buildActivity(IncomingCallActivity::class.java, shadowOf(notification.fullScreenIntent).savedIntent).setup()
        return shown!!.get()
    }

    /** Waits frame by frame, handing LinphoneService the commands the screen sends it as the system would. */
    private fun await(what: String, condition: () -> Boolean) = awaitMain(what) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        // Every service intent queued since the last poll is delivered, in order, to the same
        // LinphoneService. startCommand(0, 1) passes no flags and start id 1.
        generateSequence { shadowOf(app).nextStartedService }.forEach { intent ->
            (sip ?: Robolectric.buildService(LinphoneService::class.java).create().also { sip = it }).withIntent(intent).startCommand(0, 1)
        }
        condition()
    }

    private fun IncomingCallActivity.nodes(): List<SemanticsNode> {
        // Walks the window's views breadth-first, one level per sequence element; a level with no
        // children ends the sequence.
        val views = generateSequence(listOf<View>(window.decorView)) { l -> l.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }
        // This is the single Compose root. The unmerged tree keeps each text on its own node.
        val root = views.flatten().filterIsInstance<ViewRootForTest>().single().semanticsOwner.unmergedRootSemanticsNode
        // The same level-by-level walk over semantics nodes, flattened in level order, which is
        // the order that texts returns.
        return generateSequence(listOf(root)) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
    }

    /**
     * Joins a node's texts with commas; the result is empty when the node has no Text property.
     */
    private fun SemanticsNode.text() = config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().joinToString { it.text }

    private fun IncomingCallActivity.texts() = nodes().map { it.text() }.filter { it.isNotEmpty() }

    /** Presses the round button above the [label]. */
    private fun IncomingCallActivity.press(label: String) {
        val text = nodes().first { it.text() == label }
        val siblings = text.parent!!.children
        // The button is the sibling just before the label. For siblings [button, label], the
        // label's index 1 gives index 0. A label that comes first among its siblings would give -1
        // and throw.
        siblings[siblings.indexOfFirst { it.id == text.id } - 1].config[SemanticsActions.OnClick].action!!()
    }

    @Test
    fun residentSeesTheRingingEntranceOpensTheDoorAnswersAndHangsUp() {
        val screen = push("SPUTNIK")
        await("the SIP account and the entrance") { "Ответить" in screen.texts() && "Подъезд 1" in screen.texts() }
        // Once the screen has registered flat-11, the entrance's SIP identity invites it. invite
        // returns the call whose state is checked below.
        val call = SipServer.invite("sip:${entrance.sipIdentifier}@localhost", "sip:flat-11@localhost")!!
        // The screen's texts from its title onward, in order.
        assertEquals(listOf("Звонок в домофон", "Подъезд 1", "Отклонить", "Открыть дверь", "Ответить"),
            screen.texts().dropWhile { it != "Звонок в домофон" })

        screen.press("Открыть дверь")
        // The stub must record exactly one door opening, and the screen must show Открыто.
        await("the open door") { entrance.doorOpenings.size == 1 && "Открыто" in screen.texts() }

        screen.press("Ответить")
        await("the answered call") { call.state == Call.State.StreamsRunning && "Завершить" in screen.texts() }
        // The answered call's controls appear as the last four texts.
        assertEquals(listOf("Микрофон", "Открыто", "Динамик", "Завершить"), screen.texts().takeLast(4))
        screen.press("Завершить")
        await("the ended call") { call.state == Call.State.Released }
        // Hanging up finishes the screen.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun rubetekCallIsPickedUpAndHungUpAtTheBackend() {
        val screen = push("RUBETEK", "rubetekSipIdentifier" to "sip:conference-1401@localhost", "rubetekCallSessionId" to entrance.sipIdentifier)
        await("the SIP account") { "Ответить" in screen.texts() }
        screen.press("Ответить")
        // Answering a RUBETEK call sets the stub entrance's call state to ACTIVE; hanging up
        // returns it to IDLE and finishes the screen.
        await("the pickup") { entrance.callState == "ACTIVE" && "Завершить" in screen.texts() }
        screen.press("Завершить")
        await("the hang-up") { entrance.callState == "IDLE" && screen.isFinishing }
    }
}
