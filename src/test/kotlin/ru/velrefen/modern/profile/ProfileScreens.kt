package ru.velrefen.modern.profile

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.velrefen.app.screens.main.MainActivity
import ru.velrefen.await
import ru.velrefen.frame
import ru.velrefen.nodes
import ru.velrefen.see
import ru.velrefen.tap
import ru.velrefen.texts

// Taps and typing that Screens.kt lacks (a list's rows below the screen's fold, a text field), for the profile's tests.

private fun Activity.all(): List<SemanticsNode> = frame().let {
    nodes(window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { nodes(it.window!!.decorView) }
}

private fun Activity.idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

/** The profile, as the dashboard's top bar (the resident's name) opens it. */
fun MainActivity.openProfile(firstName: String?) {
    tap(firstName!!)
    see(getString(ru.velrefen.R.string.profile_personal_data))
}

/** Scrolls the screen's list down until a tappable [text] shows, then taps it. */
fun Activity.scrollAndTap(text: String) {
    await("«$text» in the list") {
        all().any { n -> n.config.contains(SemanticsActions.OnClick) && n.texts().any { text in it } }.also { found ->
            if (!found) all().firstOrNull { it.config.contains(SemanticsActions.ScrollBy) }?.let { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 300f) }
        }
    }
    tap(text)
}

/** Taps the first tappable node showing [text] below the one that shows [anchor] (a card's link under its title). */
fun Activity.tapBelow(anchor: String, text: String) {
    fun candidates() = all().let { nodes ->
        val top = nodes.firstOrNull { n -> n.texts().any { anchor == it } }?.boundsInRoot?.top ?: return@let emptyList()
        nodes.filter { it.config.contains(SemanticsActions.OnClick) && text in it.texts() && it.boundsInRoot.top > top }.sortedBy { it.boundsInRoot.top }
    }
    await("«$text» below «$anchor»") {
        candidates().isNotEmpty().also { found -> if (!found) all().firstOrNull { it.config.contains(SemanticsActions.ScrollBy) }?.let { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 200f) } }
    }
    candidates().first().config[SemanticsActions.OnClick].action!!.invoke()
    idle()
}

/** Types [value] into the [n]th text field that shows [shown] (its placeholder, label or text) as a keyboard would. */
fun Activity.type(shown: String, value: String, n: Int = 0) {
    fun fields() = all().filter { it.config.contains(SemanticsActions.SetText) && it.texts().any { t -> shown in t } }.sortedBy { it.boundsInRoot.top }
    await("a text field «$shown»") { fields().size > n }
    fields()[n].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    idle()
}

/** Types one digit into each of the code's cells (the text fields on the screen, top left first). */
fun Activity.typeCode(code: String) {
    fun cells() = all().filter { it.config.contains(SemanticsActions.SetText) }.sortedWith(compareBy({ it.boundsInRoot.top }, { it.boundsInRoot.left }))
    await("${code.length} code cells") { cells().size >= code.length }
    code.forEachIndexed { i, c -> cells()[i].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(c.toString())); idle() }
}
