package ru.velrefen.modern.shell

import androidx.lifecycle.SavedStateHandle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.velrefen.awaitMain
import ru.velrefen.backendStub
import ru.velrefen.graphViewModel
import ru.velrefen.modern.ui.components.dialogs.DialogState
import ru.velrefen.modern.ui.screens.news.NewsScreenEvent
import ru.velrefen.modern.ui.screens.news.NewsScreenViewModel
import ru.velrefen.modern.ui.screens.news.newsdetails.NewsDetailsScreenEvent
import ru.velrefen.modern.ui.screens.news.newsdetails.NewsDetailsScreenViewModel
import ru.velrefen.modern.ui.screens.news.newsdetails.components.newscommentslist.NewsCommentsListFragmentState
import ru.velrefen.modern.ui.screens.news.newsdetails.components.newsinfo.components.CommentsNotificationButtonState
import ru.velrefen.modern.ui.screens.payments.components.services_tab.FilterChipsState
import ru.velrefen.signInResident

/** Job 18: the news list with its category filter, and a news item's details with a posted comment and the notification toggle. */
@RunWith(RobolectricTestRunner::class)
class NewsTest {
    private val stub = backendStub().apply { signInResident() }

    @After
    fun stop() = stub.shutdown()

    @Test
    fun listFiltersByCategory() {
        val vm = graphViewModel(NewsScreenViewModel::class.java, SavedStateHandle())
        vm.init(false)
        fun chips() = (vm.container.stateFlow.value.filterChipsState as? FilterChipsState.Loaded)?.chipsList?.value
        awaitMain("the category chips") { chips()?.size == 3 }
        assertEquals(listOf("Отключение горячей воды", "Собрание жильцов"), vm.newsPager.firstPage().map { it.title })
        vm.onEvent(NewsScreenEvent.OnFilterChipClicked(2))
        assertEquals(listOf("Собрание жильцов"), vm.newsPager.firstPage().map { it.title })
        awaitMain("the chosen chip") { chips()!!.map { it.isFocused } == listOf(false, false, true) }
    }

    @Test
    fun postedCommentAppearsOnTopAndNotificationsSwitchOn() {
        val user = stub.state.users.first()
        val vm = graphViewModel(NewsDetailsScreenViewModel::class.java, SavedStateHandle())
        vm.init("n-701", 701L)
        fun comments() = (vm.container.stateFlow.value.newsCommentsListFragmentState as? NewsCommentsListFragmentState.Loaded)?.comments?.map { it.text }
        awaitMain("the comments") { comments() == listOf("Спасибо, что предупредили") }
        assertEquals("Отключение горячей воды", vm.container.stateFlow.value.title)

        vm.onEvent(NewsDetailsScreenEvent.OnCommentValueChange("А горячая вода будет к 21-му?"))
        vm.onEvent(NewsDetailsScreenEvent.OnCommentSendClick)
        awaitMain("the posted comment") { comments()?.size == 2 }
        assertEquals(listOf("А горячая вода будет к 21-му?", "Спасибо, что предупредили"), comments())
        assertEquals(2, stub.state.newsComments.count { it.newsId == 701L })

        // switching on asks first; confirmed, the backend keeps it and the success dialog shows
        vm.onEvent(NewsDetailsScreenEvent.OnCommentsNotificationButtonClicked(isGranted = true))
        awaitMain("the warning") { vm.container.stateFlow.value.notificationWarningDialog is DialogState.Visible }
        vm.onEvent(NewsDetailsScreenEvent.OnSwitchNotifications)
        awaitMain("notifications on") { vm.container.stateFlow.value.commentsNotificationState == CommentsNotificationButtonState.Loaded(true) }
        assertTrue(vm.container.stateFlow.value.notificationSuccessDialog is DialogState.Visible)
        assertTrue(user.id in stub.state.news.first { it.id == 701L }.notifyUsers)
    }
}
