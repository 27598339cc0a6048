package ru.velrefen.modern.intercom

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.velrefen.awaitMain
import ru.velrefen.backendStub
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.graphViewModel
import ru.velrefen.modern.features.intercom.presentation.screens.cameras.CamerasScreenEvent
import ru.velrefen.modern.features.intercom.presentation.screens.cameras.CamerasScreenSideEffect
import ru.velrefen.modern.features.intercom.presentation.screens.cameras.CamerasScreenViewModel
import ru.velrefen.modern.features.intercom.presentation.screens.cameraview.CameraViewScreenSideEffect
import ru.velrefen.modern.features.intercom.presentation.screens.cameraview.CameraViewScreenViewModel
import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.IntercomsScreenEvent
import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.IntercomsScreenSideEffect
import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.IntercomsScreenViewModel
import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components.pagerfragment.components.doorbutton.DoorButtonState
import ru.velrefen.modern.ui.components.dialogs.DialogState
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.record
import ru.velrefen.signInResident

/** Jobs 44-45: the intercoms and cameras of the resident's base address (the video itself needs a device). */
@RunWith(RobolectricTestRunner::class)
class IntercomTest {
    private val stub = backendStub().apply { signInResident(); LocalSettingsHelper.userBaseConfigurationItemId = 11 }
    private val entrance = stub.state.intercoms.single()

    @After
    fun stop() = stub.shutdown()

    private fun intercoms() = graphViewModel(IntercomsScreenViewModel::class.java, SavedStateHandle()).also { vm ->
        awaitMain("the intercoms") { vm.cards().isNotEmpty() }
    }

    private fun IntercomsScreenViewModel.cards() = container.stateFlow.value.intercomPagerFragmentState.value.intercomCardStates

    @Test
    fun intercomShowsItsStreamOpensTheDoorForItsTimeAndTakesANewName() {
        val vm = intercoms()
        val effects = vm.container.sideEffectFlow.record()
        assertEquals(listOf("Подъезд 1"), vm.cards().map { it.intercomName })
        vm.onEvent(IntercomsScreenEvent.OnIntercomSelected(entrance.id))
        awaitMain("the stream") { effects.isNotEmpty() }
        assertEquals("intercom-1401", (effects[0] as IntercomsScreenSideEffect.SelectIntercom).cameraViewParams.webrtcToken)

        vm.onEvent(IntercomsScreenEvent.OnOpenDoorClick(0))
        awaitMain("the open door") { vm.cards()[0].openDoorButtonState == DoorButtonState.Opened }
        assertEquals(1, entrance.doorOpenings.size)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(entrance.openSeconds.toLong()))
        awaitMain("the door closed again") { vm.cards()[0].openDoorButtonState == DoorButtonState.Closed }

        vm.onEvent(IntercomsScreenEvent.OnSaveNewIntercomNameClick(0, "Главный вход"))
        awaitMain("the new name") { vm.cards()[0].intercomName == "Главный вход" }
        assertEquals("Главный вход", entrance.name)
        vm.onEvent(IntercomsScreenEvent.OnCallHistoryClick(0))
        awaitMain("the call history") { effects.size == 2 }
        assertEquals(IntercomsScreenSideEffect.OpenCallHistoryScreen("Главный вход"), effects[1])
    }

    @Test
    fun refusedNameAndDoorOfAGoneIntercomShowErrors() {
        val vm = intercoms()
        vm.onEvent(IntercomsScreenEvent.OnSaveNewIntercomNameClick(0, "  "))
        awaitMain("the refused name") { vm.container.stateFlow.value.errorDialogState is ErrorDialogState.Visible }
        assertEquals(listOf("Подъезд 1", "Подъезд 1"), listOf(vm.cards()[0].intercomName, entrance.name))

        stub.state.intercoms.clear()
        vm.onEvent(IntercomsScreenEvent.OnOpenDoorClick(0))
        awaitMain("the failed opening") { vm.container.stateFlow.value.dialogState is DialogState.Visible }
        assertEquals(DoorButtonState.Closed, vm.cards()[0].openDoorButtonState)
        assertTrue(entrance.doorOpenings.isEmpty())
    }

    @Test
    fun cameraListOpensTheCameraViewWithItsStream() {
        val cameras = graphViewModel(CamerasScreenViewModel::class.java, SavedStateHandle())
        val navigation = cameras.container.sideEffectFlow.record()
        awaitMain("the cameras") { !cameras.container.stateFlow.value.isLoading }
        assertEquals(listOf("Двор"), cameras.container.stateFlow.value.cameraCardStates.map { it.name })
        cameras.onEvent(CamerasScreenEvent.OnCameraClicked(1501))
        awaitMain("the camera view") { navigation.isNotEmpty() }
        assertEquals(CamerasScreenSideEffect.NavigateToCameraView(1501), navigation.single())

        val view = graphViewModel(CameraViewScreenViewModel::class.java, SavedStateHandle(mapOf("cameraId" to 1501L)))
        val video = view.container.sideEffectFlow.record()
        awaitMain("the video session") { video.isNotEmpty() }
        assertEquals("Двор", view.container.stateFlow.value.cameraState.name)
        assertEquals("camera-1501", (video.single() as CameraViewScreenSideEffect.InitCamera).cameraViewParams.webrtcToken)
    }
}
