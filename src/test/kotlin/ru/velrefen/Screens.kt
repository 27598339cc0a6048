package ru.velrefen

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.velrefen.app.screens.main.MainActivity
import java.time.Duration

/** Runs the main looper, its clock moving on, until [condition] holds; fails after 30 s with the screen's text. */
fun Activity.await(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) {
            "timed out waiting for $what; screen: " + texts(window.decorView) + " dialog: " + ShadowDialog.getLatestDialog()?.window?.decorView?.let { texts(it) }
        }
        // idleFor also advances the looper's clock by 50 ms, so delayed posts such as animations
        // and debounces run, which idle() would leave queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // The sleep lets other threads post their results.
        Thread.sleep(10)
    }
}

/** The semantics nodes of one Compose view (merged as a user sees them, or each node), without the views nested in it. */
private fun own(v: ViewRootForTest, merged: Boolean = true) =
    generateSequence(listOf(if (merged) v.semanticsOwner.rootSemanticsNode else v.semanticsOwner.unmergedRootSemanticsNode)) { l ->
        l.flatMap { it.children }.ifEmpty { null }
    }.flatten().toList()

/** The semantics nodes of the shown Compose views under [v]. */
fun nodes(v: View): List<SemanticsNode> = when {
    // A hidden view and everything under it count as absent.
    !v.isShown -> emptyList()
    // own() stops at the Compose view's semantics tree, so views nested inside it are walked
    // separately.
    v is ViewRootForTest -> own(v) + (v as ViewGroup).let { g -> (0 until g.childCount).flatMap { nodes(g.getChildAt(it)) } }
    v is ViewGroup -> (0 until v.childCount).flatMap { nodes(v.getChildAt(it)) }
    else -> emptyList()
}

/**
 * Text and EditableText are optional on a node; a missing one adds nothing instead of throwing.
 */
fun SemanticsNode.texts() = config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
    listOfNotNull(config.getOrElseNullable(SemanticsProperties.EditableText) { null }?.text)

/** The colour that a node's text is drawn in. */
fun SemanticsNode.textColor() = mutableListOf<TextLayoutResult>().also { config[SemanticsActions.GetTextLayoutResult].action!!.invoke(it) }.single().layoutInput.style.color

/** Visible text: shown TextViews and the text of Compose views' semantics nodes. */
fun texts(v: View): List<String> = when {
    !v.isShown -> emptyList()
    v is ViewRootForTest -> own(v, merged = false).flatMap { it.texts() } + (v as ViewGroup).let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }
    // Blank TextViews are dropped.
    v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
    v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

@OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
/** Lays the Compose views (of the activity and its dialogs) out as a frame would, so that what is due (the NavHost's screens' bodies) gets its nodes. */
fun Activity.frame() {
    fun walk(v: View) {
        // Runs pending measure and layout now instead of waiting for a Choreographer frame.
        if (v is ViewRootForTest) v.measureAndLayoutForTest()
        if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
    }
    roots().forEach { walk(it) }
}

/** The root views of the activity and of its shown dialogs (a bottom sheet's included). */
private fun Activity.roots(): List<View> = listOf(window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }

/** The text the activity shows now (drawn first), its dialogs' included. */
fun Activity.screen(): List<String> = frame().let { roots().flatMap { texts(it) } }

/** Waits until the activity shows each of [text] (a line that contains it). */
fun Activity.see(vararg text: String) = await("«${text.joinToString("», «")}»") { screen().let { s -> text.all { t -> s.any { t in it } } } }

/** The laid-out semantics nodes of the activity and of its shown dialogs. */
fun Activity.allNodes(): List<SemanticsNode> = frame().let { roots().flatMap { nodes(it) } }

/** Waits until [pick] finds a node among [allNodes], runs [run] on it and lets the screen react. */
private fun Activity.act(what: String, pick: (List<SemanticsNode>) -> SemanticsNode?, run: (SemanticsNode) -> Unit) {
    await(what) { pick(allNodes()) != null }
    // Picked again because the wait keeps no result and allNodes() rebuilds the list on each call.
    run(pick(allNodes())!!)
    // Lets the click's effects (recomposition, navigation) run before the caller looks again.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
}

/**
 * !! throws when the node has OnClick but no action.
 */
private fun SemanticsNode.click() = config[SemanticsActions.OnClick].action!!.invoke()

/**
 * Taps what a user sees as [text]: a clickable node that shows it (or a line containing it). With several, [lowest]
 * takes the one lowest on the screen (the bottom bar's items), otherwise the first one.
 */
fun Activity.tap(text: String, lowest: Boolean = false) = act("a tappable «$text»", { n ->
    val all = n.filter { it.config.contains(SemanticsActions.OnClick) && it.texts().any { t -> t == text || text in t } }
    // An exact text wins over a line that only contains it. Example: «Bills» prefers a node
    // showing "Bills" to one showing "Bills paid". The largest top is the lowest node.
    all.filter { text in it.texts() }.ifEmpty { all }.let { if (lowest) it.maxByOrNull { c -> c.boundsInRoot.top } else it.firstOrNull() }
}) { it.click() }

/** Taps the topmost clickable node showing [text] (a pager's tab, where the bottom bar may show the same text). */
fun Activity.tapTab(text: String) = act("a tab «$text»", { n ->
    n.filter { it.config.contains(SemanticsActions.OnClick) && text in it.texts() }.minByOrNull { it.boundsInRoot.top }
}) { it.click() }

/**
 * Taps a clickable node whose content description contains [description] (an icon without text): the first one, or with
 * [count], the [index]th once just [count] show (a top bar's «startIcon»s, the back arrow first, with no other screen's
 * bar fading out).
 */
fun Activity.tapIcon(description: String, index: Int = 0, count: Int? = null) = act("${count ?: "an"} icon «$description»", { n ->
    n.filter { it.config.contains(SemanticsActions.OnClick) && it.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty().any { d -> description in d } }
        .takeIf { count == null || it.size == count }?.getOrNull(index)
}) { it.click() }

/**
 * Touches the screen as a finger does: a MotionEvent down, then up, at ([x], [y]) on the screen, which the topmost
 * window [root] (an activity's or a dialog's root view) takes.
 */
fun touch(root: View, x: Float, y: Float) {
    // The event's coordinates are relative to root, so the root's screen position is subtracted.
    val at = IntArray(2).also { root.getLocationOnScreen(it) }
    // Down and up share one time, so the gesture reads as a tap, not a long press.
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        MotionEvent.obtain(time, time, action, x - at[0], y - at[1], 0).also { root.dispatchTouchEvent(it) }.recycle()
    }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
}

/** The intent of the app's next start of [type], waited for (other starts, e.g. the shell's permission requests, pass by). */
fun Activity.nextStart(type: Class<out Activity>): Intent {
    var intent: Intent? = null
    // nextStartedActivity removes each start it returns, so a start of another type is consumed
    // and cannot be read later.
    await(type.simpleName) { intent = shadowOf(this).nextStartedActivity; intent?.component?.className == type.name }
    return intent!!
}

/** Touches the centre of the view [v] as a finger does. */
fun touch(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }.let { touch(v.rootView, it[0] + v.width / 2f, it[1] + v.height / 2f) }

/**
 * Touches as a finger does the centre of the smallest shown node that shows [text] (a line containing it; with [field],
 * a text field's node), the lists scrolled until it is on the screen, where the topmost window takes the touch.
 */
fun Activity.touch(text: String, field: Boolean = false) {
    // Roots are taken topmost window first. The smallest node is the one nearest the text, not a
    // container around it.
    fun find() = frame().let { roots().reversed() }.firstNotNullOfOrNull { root ->
        nodes(root).filter { n -> n.texts().any { text in it } && (!field || n.config.contains(SemanticsProperties.EditableText)) }
            .minByOrNull { it.size.width * it.size.height }?.let { root to it }
    }
    // Empty bounds mean the node is composed but outside the window, so scrolling continues until
    // it has area.
    scrollUntil("«$text» to touch") { find()?.second?.boundsInWindow?.isEmpty == false }
    // Found again because scrolling moved the layout.
    val (root, node) = find()!!
    val at = IntArray(2).also { root.getLocationOnScreen(it) }
    // Node bounds plus its window's screen position give screen coordinates. The touch goes to the
    // topmost root, so a dialog over the node takes it as on a device.
    node.boundsInWindow.center.let { touch(roots().last(), at[0] + it.x, at[1] + it.y) }
}

/**
 * Types [text] into the [index]th text field that shows [shown] (its label, placeholder or text; "" for any field) as a
 * keyboard would (with [keys], one key at a time into the focused field); with [done], then presses the keyboard's
 * action key on it.
 */
fun Activity.type(shown: String, text: String, index: Int = 0, done: Boolean = false, keys: Boolean = false) = act("a field «$shown»", { n ->
    n.filter { it.config.contains(SemanticsActions.SetText) && it.texts().any { t -> shown in t } }.getOrNull(index)
}) { field ->
    if (!keys) field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    if (done || keys) {
        // Key input and the editor action both go to the focused view's input connection, so the
        // field is focused first.
        field.config[SemanticsActions.RequestFocus].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
    // Asked anew on each use. !! fails when the focused view gives no connection, and findFocus()
    // returning null fails too.
    fun input() = window.decorView.findFocus().onCreateInputConnection(EditorInfo())!!
    // The looper runs after each character, so per-key handlers see every one.
    if (keys) text.forEach { input().commitText(it.toString(), 1); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
    if (done) input().performEditorAction(EditorInfo.IME_ACTION_DONE)
}

/** Scrolls the lowest vertical list on the screen by [dy]. */
fun Activity.scrollDown(dy: Float = 400f) = act("a list", { n ->
    n.filter { it.config.contains(SemanticsActions.ScrollBy) && it.config.contains(SemanticsProperties.VerticalScrollAxisRange) && it.boundsInRoot.height > 0 }
        .maxByOrNull { it.boundsInRoot.top }
}) { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, dy) }

/** Scrolls the screen's lists down until [found] holds (lazy lists compose only what fits). */
fun Activity.scrollUntil(what: String, found: () -> Boolean) = await("$what, scrolled to") {
    // Each pass scrolls every scrollable node down 300 px and yields false, so the wait runs the
    // looper and checks again. At a list's end nothing moves, and the wait ends in its timeout.
    found() || allNodes().filter { it.config.contains(SemanticsActions.ScrollBy) }
        .forEach { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 300f) }.let { false }
}

/** Scrolls the screen's lists down until a line shows [text]. */
fun Activity.scrollTo(text: String) = scrollUntil("«$text»") { screen().any { text in it } }

/** MainActivity's NavHostController: the one that NavHost's back handler pops (found in the handler's captured values). */
val MainActivity.navController: NavHostController
    get() {
        // Reads all fields declared by the object's own class, not its superclasses.
        fun fields(o: Any?): List<Any?> = o?.javaClass?.declaredFields.orEmpty().map { it.isAccessible = true; it.get(o) }
        // The dispatcher's callback list is private. NavHost's back callback holds the controller
        // among its fields, either directly or inside a Compose State.
        val callbacks = onBackPressedDispatcher.javaClass.getDeclaredField("onBackPressedCallbacks").apply { isAccessible = true }
            .get(onBackPressedDispatcher) as Iterable<*>
        // first() throws when no callback holds a controller.
        return callbacks.flatMap { fields(it) }.flatMap { if (it is State<*>) fields(it.value) else listOf(it) }
            .filterIsInstance<NavHostController>().first()
    }

/** The view model of type [type] that the current screen of MainActivity's NavHost holds. */
fun <T : ViewModel> MainActivity.screenModel(type: Class<T>): T {
    await("a ${type.simpleName} on the current screen") {
        // A view model made under ViewModelProvider's default key has a store key ending in the
        // class's canonical name.
        navController.currentBackStackEntry?.viewModelStore?.keys()?.any { it.endsWith(type.canonicalName!!) } == true
    }
    // The same default key returns the existing instance, not a new one.
    return ViewModelProvider(navController.currentBackStackEntry!!)[type]
}

/**
 * MainActivity started as the PIN screen opens it, for whoever is signed in; [use] gets it, and it is destroyed after
 * (its collectors of the app's global events end with it, and Compose's queued work is run).
 */
fun <R> mainActivity(use: (MainActivity) -> R): R {
    // setup() creates, starts and resumes the activity and makes it visible.
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    try {
        return controller.get().run {
            await("the bottom bar") { screen().contains(getString(R.string.nav_bar_dashboard)) }
            use(this)
        }
    } finally {
        // In finally, so a failing use still destroys the activity before the next test.
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
}
