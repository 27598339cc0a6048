/*
 * Drives the intercom and camera screens against a backend stub whose state the tests change
 * mid-flow: the intercom is removed, its video token is swapped, or the list is cleared. Some
 * tests run the main activity, tapping and reading it by visible text; another feeds events to the
 * intercoms view model alone and reads its state flow. Where a loading spinner would keep frames
 * running, the choreographer is paused so that frames follow the clock. Token changes are made
 * while holding the stub's lock. The assertions compare what the app shows with what the stub
 * recorded, such as door openings and the saved name.
 */
package ru.velrefen.modern.intercom

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.SavedStateHandle
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import ru.velrefen.R
import ru.velrefen.allNodes
import ru.velrefen.await
import ru.velrefen.awaitMain
import ru.velrefen.backendStub
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.graphViewModel
import ru.velrefen.mainActivity
import ru.velrefen.modern.features.intercom.presentation.screens.cameraview.CameraViewScreenViewModel
import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.IntercomsScreenEvent
import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.IntercomsScreenViewModel
import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components.pagerfragment.components.doorbutton.DoorButtonState
import ru.velrefen.modern.ui.components.dialogs.DialogState
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.navigation.CallsHistoryScreen
import ru.velrefen.modern.ui.navigation.CameraViewScreen
import ru.velrefen.navController
import ru.velrefen.screen
import ru.velrefen.screenModel
import ru.velrefen.scrollTo
import ru.velrefen.see
import ru.velrefen.signInResident
import ru.velrefen.tap
import ru.velrefen.texts
import ru.velrefen.touch
import ru.velrefen.type

/** The intercoms and cameras of the resident's base address (the WebRTC stand-in connects the video but sends no frames). */
@RunWith(RobolectricTestRunner::class)
class IntercomTest {
    /**
     * Each test begins on a fresh stub with the resident signed in, and stop shuts that stub down
     * after the test.
     */
    private val stub = backendStub().apply { signInResident() }
    /**
     * single fails unless the stub holds exactly one intercom; the tests keep this object so they
     * can put it back after removing it and read what the app did to it.
     */
    private val entrance = stub.state.intercoms.single()

    @After
    fun stop() = stub.shutdown()

    private fun intercoms(): IntercomsScreenViewModel {
        // The base configuration item is stored in local settings before the view model is built,
        // so the model starts with it already set.
        LocalSettingsHelper.userBaseConfigurationItemId = 11
        return graphViewModel(IntercomsScreenViewModel::class.java, SavedStateHandle()).also { vm ->
            awaitMain("the intercoms") { vm.cards().isNotEmpty() }
        }
    }

    /**
     * The cards sit in a state nested inside the screen state, so both levels are read afresh on
     * each call.
     */
    private fun IntercomsScreenViewModel.cards() = container.stateFlow.value.intercomPagerFragmentState.value.intercomCardStates

    @Test
    fun intercomOpensTheDoorForItsTimeTakesANewNameAndShowsItsCalls() = mainActivity { main ->
        main.scrollTo(main.getString(R.string.smart_house_intercom_title))
        ShadowChoreographer.setPaused(true) // frames wait for the clock: the video's loading spinner would run frames without end
        main.tap(main.getString(R.string.smart_house_intercom_title))
        main.see("Подъезд 1", main.getString(R.string.smart_house_intercom_camera_loading))

        main.tap(main.getString(R.string.smart_house_intercom_open_door_button_closed))
        main.see(main.getString(R.string.smart_house_intercom_open_door_button_opened))
        // One tap makes exactly one door-opening request to the stub.
        assertEquals(1, entrance.doorOpenings.size)
        // Advancing the main looper by the intercom's openSeconds lets the opened state run out,
        // after which the button reads as closed again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(entrance.openSeconds.toLong()))
        main.see(main.getString(R.string.smart_house_intercom_open_door_button_closed))

        // a name the backend refuses (the intercom is off the account for a moment): its error, the sheet gone with
        // it, and a touch on the name opens the sheet again for the name that it takes
        val title = main.getString(R.string.smart_house_edit_intercom_title)
        main.tap("Подъезд 1")
        main.type(main.getString(R.string.smart_house_edit_intercom_label), "Главный вход")
        // The intercom is removed from the stub after the name is typed but before it is saved, so
        // the backend refuses the save.
        stub.state.intercoms.remove(entrance)
        main.tap(main.getString(R.string.save))
        main.see("Домофон не найден")
        main.tap(main.getString(R.string.ok))
        // The error dialog and the edit sheet must both be gone from the screen before the
        // intercom is restored.
        main.await("the refusal and the sheet closed") { main.screen().none { "Домофон не найден" in it || title in it } }
        // The same object is put back, so the second save renames it in place, and the assertion
        // below reads the new name from it.
        stub.state.intercoms.add(entrance)
        main.touch("Подъезд 1")
        main.see(title)
        main.type(main.getString(R.string.smart_house_edit_intercom_label), "Главный вход")
        main.tap(main.getString(R.string.save))
        main.await("the card renamed, its sheet closed") {
            main.screen().let { "Главный вход" in it && title !in it }
        }
        // The stub wrote the new name into the very object that the test holds.
        assertEquals("Главный вход", entrance.name)

        main.tap(main.getString(R.string.smart_house_calls_history_title))
        main.see(main.getString(R.string.smart_house_call_status_answered))
        // The calls history screen received the new name as its navigation argument.
        assertEquals("Главный вход", main.navController.currentBackStackEntry?.arguments?.getString(CallsHistoryScreen.INTERCOM_NAME))
    }

    @Test
    fun refusedVideoTokenShowsTheCameraFailureWithItsReconnect() = mainActivity { main ->
        main.scrollTo(main.getString(R.string.smart_house_intercom_title))
        ShadowChoreographer.setPaused(true) // as above
        main.tap(main.getString(R.string.smart_house_intercom_title))
        main.see("Подъезд 1")
        // the backend no longer takes the video token that the app holds: the video that starts now, or anew as the
        // door opens, is refused
        val token = entrance.webrtcToken
        // Writing "expired" while holding the stub's lock swaps out the token, so the app's next
        // video request is refused.
        synchronized(stub) { entrance.webrtcToken = "expired" }
        main.tap(main.getString(R.string.smart_house_intercom_open_door_button_closed))
        // Opening the door starts the video anew, which the stub now refuses, so the failure
        // caption and the reconnect button appear.
        main.see(main.getString(R.string.smart_house_intercom_camera_failure), main.getString(R.string.smart_house_intercom_reconnect_button))

        // The original token is restored before reconnecting, so the new session succeeds and the
        // failure caption must disappear.
        synchronized(stub) { entrance.webrtcToken = token }
        main.tap(main.getString(R.string.smart_house_intercom_reconnect_button))
        main.await("the video again") { main.screen().none { main.getString(R.string.smart_house_intercom_camera_failure) in it } }
    }

    @Test
    fun refusedNameAndDoorOfAGoneIntercomShowErrors() {
        val vm = intercoms()
        // A name of two spaces is refused inside the view model with "Введите название", and
        // neither the card nor the stub's intercom changes.
        vm.onEvent(IntercomsScreenEvent.OnSaveNewIntercomNameClick(0, "  "))
        awaitMain("the refused name") { vm.container.stateFlow.value.errorDialogState is ErrorDialogState.Visible }
        assertEquals("Введите название", (vm.container.stateFlow.value.errorDialogState as ErrorDialogState.Visible).message)
        assertEquals(listOf("Подъезд 1", "Подъезд 1"), listOf(vm.cards()[0].intercomName, entrance.name))

        // Clearing the stub's intercoms makes the door request fail for the card that is still on
        // screen.
        stub.state.intercoms.clear()
        vm.onEvent(IntercomsScreenEvent.OnOpenDoorClick(0))
        awaitMain("the failed opening") { vm.container.stateFlow.value.dialogState is DialogState.Visible }
        // After the failure, the button falls back to Closed and the stub records no opening.
        assertEquals(DoorButtonState.Closed, vm.cards()[0].openDoorButtonState)
        assertTrue(entrance.doorOpenings.isEmpty())
    }

    @Test
    fun cameraListOpensTheCameraViewWithItsStream() = mainActivity { main ->
        main.scrollTo(main.getString(R.string.smart_house_cameras_title))
        main.tap(main.getString(R.string.smart_house_cameras_title))
        ShadowChoreographer.setPaused(true) // as above
        main.tap("Двор")
        // The camera view's model is taken from the screen right after the tap, so its state can
        // be read directly while the view connects.
        val view = main.screenModel(CameraViewScreenViewModel::class.java)
        main.await("the camera") { view.container.stateFlow.value.cameraState.name == "Двор" }
        main.await("the connected video's buttons") {   // the session is CONNECTED: the video view shows, with its buttons
            main.allNodes().any { "Rotate video" in it.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty() }
        }
        main.see("Двор")
        main.await("the bar over the video, below the header's 60 dp") {   // once the camera list's card has gone
            // The 60 dp header is converted to pixels with the display density before the bar's
            // top is compared with it.
            main.allNodes().first { "Двор" in it.texts() }.boundsInRoot.top >= 60 * main.resources.displayMetrics.density
        }
        // The camera view was opened with the tapped camera's id, 1501, as its navigation
        // argument.
        assertEquals(1501L, main.navController.currentBackStackEntry?.arguments?.getLong(CameraViewScreen.CAMERA_ID))
    }
}
