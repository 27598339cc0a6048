/*
 * Covers the news list's category filter and its refresh through the view model, and the list's
 * loading layout while the backend is held silent. It also covers posting comments and switching
 * on comment notifications on a news item's details screen through the main activity. The stub and
 * user come from SignedIn. Pager pages are read right after events, while chip and comment state
 * is awaited on the main thread because it arrives later.
 */
package ru.velrefen.modern.shell

import androidx.lifecycle.SavedStateHandle
import android.Manifest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import ru.velrefen.R
import ru.velrefen.allNodes
import ru.velrefen.SignedIn
import ru.velrefen.app.screens.main.MainActivity
import ru.velrefen.await
import ru.velrefen.mainActivity
import ru.velrefen.navController
import ru.velrefen.screenModel
import ru.velrefen.see
import ru.velrefen.tap
import ru.velrefen.modern.ui.navigation.dashboard.navigateToNewsScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.velrefen.awaitMain
import ru.velrefen.graphViewModel
import ru.velrefen.modern.ui.components.dialogs.DialogState
import ru.velrefen.modern.ui.screens.news.NewsScreenEvent
import ru.velrefen.modern.ui.screens.news.NewsScreenViewModel
import ru.velrefen.modern.ui.screens.news.newsdetails.NewsDetailsScreenEvent
import ru.velrefen.modern.ui.screens.news.newsdetails.NewsDetailsScreenViewModel
import ru.velrefen.modern.ui.screens.news.newsdetails.components.newscommentslist.NewsCommentsListFragmentState
import ru.velrefen.modern.ui.screens.news.newsdetails.components.newsinfo.components.CommentsNotificationButtonState
import ru.velrefen.modern.ui.screens.payments.components.services_tab.FilterChipsState
import ru.velrefen.tapIcon
import ru.velrefen.texts
import ru.velrefen.type

/** The news list with its category filter, and a news item's details with a posted comment and the notification toggle. */
@RunWith(RobolectricTestRunner::class)
class NewsTest : SignedIn() {

    @Test
    fun listFiltersByCategory() {
        val vm = graphViewModel(NewsScreenViewModel::class.java, SavedStateHandle())
        vm.init(false)
        fun chips() = (vm.container.stateFlow.value.filterChipsState as? FilterChipsState.Loaded)?.chipsList?.value
        // Three category chips are expected once the categories load, and index 2 picks the
        // category whose first page holds only the residents' meeting.
        awaitMain("the category chips") { chips()?.size == 3 }
        assertEquals(listOf("Отключение горячей воды", "Собрание жильцов"), vm.newsPager.firstPage().map { it.title })
        // The filter shows up in the next firstPage read at once, but chip focus updates
        // asynchronously and is awaited afterwards.
        vm.onEvent(NewsScreenEvent.OnFilterChipClicked(2))
        assertEquals(listOf("Собрание жильцов"), vm.newsPager.firstPage().map { it.title })
        // Only the chip at index 2 is focused after the click.
        awaitMain("the chosen chip") { chips()!!.map { it.isFocused } == listOf(false, false, true) }
    }

    @Test
    fun refreshKeepsTheChosenCategory() {
        val vm = graphViewModel(NewsScreenViewModel::class.java, SavedStateHandle())
        vm.init(false)
        awaitMain("the category chips") { (vm.container.stateFlow.value.filterChipsState as? FilterChipsState.Loaded)?.chipsList?.value?.size == 3 }
        vm.onEvent(NewsScreenEvent.OnFilterChipClicked(2))
        // A refresh sent straight after choosing a chip must keep that chip's filter, so the first
        // page still holds one item.
        vm.onEvent(NewsScreenEvent.OnRefresh)
        assertEquals(listOf("Собрание жильцов"), vm.newsPager.firstPage().map { it.title })
    }

    @Test
    fun chipsStayPlaceholdersUntilTheCategoriesLoad() = mainActivity { main ->
        fun chips() = main.allNodes().filter { it.config.getOrElseNullable(SemanticsProperties.Role) { null } == Role.Checkbox }
        ShadowChoreographer.setPaused(true) // frames wait for the clock: the loading shimmer animates without end
        synchronized(stub) { // the backend answers nothing until the block ends: the list shows its loading layout
            main.navController.navigateToNewsScreen()
            main.screenModel(NewsScreenViewModel::class.java)
            main.see(main.getString(R.string.adverts))
            // While the backend is held, no Checkbox-role nodes exist at all, so the chips have
            // not been built from categories yet.
            assertEquals(emptyList<List<String>>(), chips().map { it.texts() })
        }
        // Once the synchronized block releases the stub, the categories arrive and a chip labelled
        // with the house-news category appears.
        main.await("the category chips") { chips().any { "Новости дома" in it.texts() } }
    }

    /**
     * Types [text] into the comment field and sends it. The send button shows only while the field holds the window's
     * focus, which the field does not get under Robolectric, so the send goes as the button's click sends it.
     */
    private fun MainActivity.postComment(vm: NewsDetailsScreenViewModel, text: String) {
        type("", text)
        vm.onEvent(NewsDetailsScreenEvent.OnCommentSendClick)
    }

    @Test
    fun postedCommentAppearsOnTopAndNotificationsSwitchOn() = mainActivity { main ->
        main.navController.navigateToNewsScreen()
        // The news item is opened by tapping its title in the list.
        main.tap("Отключение горячей воды")
        main.see("Новости дома · 01.03.2025")
        val vm = main.screenModel(NewsDetailsScreenViewModel::class.java)
        // Returns null until the comments fragment is Loaded, so the awaits below keep polling
        // through loading.
        fun comments() = (vm.state.newsCommentsListFragmentState as? NewsCommentsListFragmentState.Loaded)?.comments?.map { it.text }
        // The item starts with one seeded comment.
        main.await("the comments") { comments() == listOf("Спасибо, что предупредили") }

        main.postComment(vm, "А горячая вода будет к 21-му?")
        // Each post is awaited before the next one, so the second send does not overlap the first.
        main.await("the posted comment") { comments()?.size == 2 }
        main.postComment(vm, "Спасибо за ответ")
        main.await("two posted comments") { comments()?.size == 3 }
        // Comments are listed newest first, so the last one posted is on top.
        assertEquals(listOf("Спасибо за ответ", "А горячая вода будет к 21-му?", "Спасибо, что предупредили"), comments())
        // The backend holds all three comments for item 701, the one opened above.
        assertEquals(3, stub.state.newsComments.count { it.newsId == 701L })

        // switching on asks first; confirmed, the backend keeps it and the success dialog shows
        shadowOf(main.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        main.tapIcon("Comments notification button")
        // Confirms the on-dialog, after which the success dialog appears.
        main.tap(main.getString(R.string.advert_notification_dialog_on))
        main.see(main.getString(R.string.advert_notification_success_text))
        main.tap(main.getString(R.string.ok))
        // Both conditions must hold: the button is Loaded(true) and the success dialog is gone
        // after OK.
        main.await("notifications on") { vm.state.commentsNotificationState == CommentsNotificationButtonState.Loaded(true) && vm.state.notificationSuccessDialog == DialogState.Gone }
        // The backend records the signed-in user among item 701's notification subscribers.
        assertTrue(user.id in stub.state.news.first { it.id == 701L }.notifyUsers)
    }
}
