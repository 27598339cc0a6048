package ru.velrefen.modern.payments

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Shadows.shadowOf
import ru.velrefen.await
import ru.velrefen.frame
import ru.velrefen.nodes
import ru.velrefen.texts
import java.time.Duration

// Taps that Screens.kt lacks, for the payments screens: an icon by its content description, a text field's new text,
// and a scroll of the lowest vertical list (lazy lists compose only what fits).

private fun Activity.act(what: String, pick: (List<androidx.compose.ui.semantics.SemanticsNode>) -> androidx.compose.ui.semantics.SemanticsNode?, run: (androidx.compose.ui.semantics.SemanticsNode) -> Unit) {
    await(what) { frame(); pick(nodes(window.decorView)) != null }
    run(pick(nodes(window.decorView))!!)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
}

/** Taps the first clickable icon whose content description is [description]. */
fun Activity.tapIcon(description: String) = act("an icon «$description»", { n ->
    n.firstOrNull { it.config.contains(SemanticsActions.OnClick) && description in it.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty() }
}) { it.config[SemanticsActions.OnClick].action!!.invoke() }

/** Types [text] into the text field that shows [shown]. */
fun Activity.type(shown: String, text: String) = act("a field «$shown»", { n ->
    n.firstOrNull { it.config.contains(SemanticsActions.SetText) && shown in it.texts() }
}) { it.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text)) }

/** Scrolls the lowest vertical list on the screen by [dy]. */
fun Activity.scrollDown(dy: Float = 400f) = act("a list", { n ->
    n.filter { it.config.contains(SemanticsActions.ScrollBy) && it.config.contains(SemanticsProperties.VerticalScrollAxisRange) && it.boundsInRoot.height > 0 }
        .maxByOrNull { it.boundsInRoot.top }
}) { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, dy) }

/** Taps the payments pager's tab [text] (the topmost clickable node showing it; the bottom bar may show the same text). */
fun Activity.tapTab(text: String) = act("a tab «$text»", { n ->
    n.filter { it.config.contains(SemanticsActions.OnClick) && text in it.texts() }.minByOrNull { it.boundsInRoot.top }
}) { it.config[SemanticsActions.OnClick].action!!.invoke() }
