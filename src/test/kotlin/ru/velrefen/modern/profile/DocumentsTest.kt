/*
 * Goes from the profile to the documents list and waits until the title appears twice, once in the
 * bar and once in the loaded section. It then drives the documents view model directly. Opening
 * document 1002 navigates to a viewer whose download marks the document viewed on the stub. After
 * popping back, deleting 1001 must leave only 1002.
 */
package ru.velrefen.modern.profile

import ru.velrefen.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.velrefen.R
import ru.velrefen.await
import ru.velrefen.mainActivity
import ru.velrefen.modern.ui.navigation.Documents
import ru.velrefen.modern.ui.screens.profile.documents.DocumentsScreenEvent
import ru.velrefen.modern.ui.screens.profile.documents.DocumentsScreenViewModel
import ru.velrefen.navController
import ru.velrefen.screen
import ru.velrefen.screenModel
import ru.velrefen.tap
import ru.velrefen.scrollTo

/** The documents list from the profile, opening a PDF (marked viewed) and deleting a document. */
@RunWith(RobolectricTestRunner::class)
class DocumentsTest : SignedIn() {
    @Test
    fun listOpenAndDelete() = mainActivity { main ->
        main.openProfile(user.firstName)
        main.scrollTo(main.getString(R.string.user_documents))
        main.tap(main.getString(R.string.user_documents))
        val title = main.getString(R.string.docs_screen_title)
        main.await("the documents' section") { main.screen().count { it == title } == 2 } // the title bar's and the loaded section's
        val documents = main.screenModel(DocumentsScreenViewModel::class.java)
        // the unread one's card (its preview has no text to tap)
        documents.onEvent(DocumentsScreenEvent.OnDocumentClicked(1002, stub.url + "files/documents/1002.pdf", "Акт сверки.pdf"))
        // Any destination other than the documents route counts as the viewer being open.
        main.await("the viewer") { main.navController.currentDestination?.route != Documents.ROUTE }
        main.await("the PDF read") { stub.state.documents.single { it.id == 1002L }.viewed } // as the viewer downloads it

        // Popping the back stack returns to the documents screen, whose model is looked up again
        // before the delete.
        main.navController.popBackStack()
        main.screenModel(DocumentsScreenViewModel::class.java).onEvent(DocumentsScreenEvent.OnDeleteDocumentClicked(1001))
        // The wait lasts until the stub has removed the document, and then checks which one is
        // left.
        main.await("deleted") { stub.state.documents.size == 1 }
        assertEquals(listOf(1002L), stub.state.documents.map { it.id })
    }
}
