package ru.velrefen.modern.profile

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import ru.velrefen.app.screens.main.MainActivity
import ru.velrefen.await
import ru.velrefen.allNodes
import ru.velrefen.see
import ru.velrefen.tap
import ru.velrefen.texts
import ru.velrefen.scrollUntil

// Taps that Screens.kt lacks (a link under a card's title, a code's cells), for the profile's tests.

private fun Activity.idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

/** The profile, as the dashboard's top bar (the resident's name) opens it. */
fun MainActivity.openProfile(firstName: String?) {
    // !! fails the test when the user has no first name.
    tap(firstName!!)
    see(getString(ru.velrefen.R.string.profile_personal_data))
}

/** Taps the first tappable node showing [text] below the one that shows [anchor] (a card's link under its title). */
fun Activity.tapBelow(anchor: String, text: String) {
    fun candidates() = allNodes().let { nodes ->
        val top = nodes.firstOrNull { n -> n.texts().any { anchor == it } }?.boundsInRoot?.top ?: return@let emptyList()
        // Only tappable nodes strictly lower than the anchor, nearest first.
        nodes.filter { it.config.contains(SemanticsActions.OnClick) && text in it.texts() && it.boundsInRoot.top > top }.sortedBy { it.boundsInRoot.top }
    }
    scrollUntil("«$text» below «$anchor»") { candidates().isNotEmpty() }
    // Candidates are recomputed after scrolling, as their bounds have moved.
    candidates().first().config[SemanticsActions.OnClick].action!!.invoke()
    idle()
}

/** Types one digit into each of the code's cells (the text fields on the screen, top left first). */
fun Activity.typeCode(code: String) {
    // Sorted by top, then left: the cells' reading order.
    fun cells() = allNodes().filter { it.config.contains(SemanticsActions.SetText) }.sortedWith(compareBy({ it.boundsInRoot.top }, { it.boundsInRoot.left }))
    // More fields than digits are allowed; only the first code.length get one.
    await("${code.length} code cells") { cells().size >= code.length }
    // The cells are read again for each digit, after idle() has let the screen recompose.
    code.forEachIndexed { i, c -> cells()[i].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(c.toString())); idle() }
}
