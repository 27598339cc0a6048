/*
 * Holds preview lambdas for the bar components, each built once with composableLambdaInstance
 * under a fixed integer key and kept in a field of a nested object: one object for the app top
 * bar, one for the search bar and one for the nav bar. The lambdas defined in this file all follow
 * the same path. Each checks whether the composer may skip. If it may not, it opens a trace
 * section only while tracing is active, calls one bar composable with fixed sample arguments, and
 * closes the trace section. The search bar sample alone keeps state, remembering a text state and
 * a setter across runs so input changes the shown text.
 */
package ru.velrefen.modern.ui.components.bars

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * The nested objects share no state; each only groups the lambdas for one bar component.
 */
object ComposableSingletons {
    object AppTopBarKt {
        internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(1290812618, false, ComposableSingletonsAppTopBarKtClosure) as Function2<Composer, Int, Unit>

        internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(-1331576364, false, ComposableSingletonsAppTopBarKtClosure2) as Function2<Composer, Int, Unit>

        internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(-1816497389, false, ComposableSingletonsAppTopBarKtClosure3) as Function2<Composer, Int, Unit>

        internal val lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(1753757453, false, ComposableSingletonsAppTopBarKtClosure4) as Function2<Composer, Int, Unit>

        internal val lambda_5: Function2<Composer, Int, Unit> = composableLambdaInstance(1339050020, false, AppTopBarKt::lambda5Content) as Function2<Composer, Int, Unit>

        /**
         * Renders the about-home top bar sample with palette colors, the back icon, no background
         * image, zero translucency and elevation, and null icon and action handlers.
         */
        private fun lambda5Content(composer: Composer, changed: Int) {
            // The body runs unless changed masked with 11 equals 2 while the composer is skipping;
            // for example changed 2 with skipping true goes to skipToGroupEnd, while changed 0
            // gives 0 and always runs the body.
            if ((changed and 11) != 2 || !composer.skipping) {
                // traceEventStart and traceEventEnd form a pair, so both are guarded by the same
                // isTraceInProgress check to avoid an unmatched start or end.
                if (isTraceInProgress()) {
                    traceEventStart(1339050020, changed, -1, "ru.velrefen.modern.ui.components.bars.ComposableSingletons\$AppTopBarKt.lambda-5.<anonymous> (AppTopBar.kt:806)")
                }
                // Palette colors are read each time this body runs, not captured when the field is
                // created.
                AppTopBarAboutHome(
                    color = VelrefenSdkConfigManager.ColorPalette.headerBgAndroid,
                    textColor = VelrefenSdkConfigManager.ColorPalette.headerOnBgActive,
                    type = AppTopBarType.ABOUT_HOME_BAR,
                    title = "Садовый пр-т, 15",
                    iconRes = R.drawable.ic_back,
                    translucency = 0,
                    bgImage = null,
                    shadowElevation = 0.dp,
                    hasBottomCornerSpacer = true,
                    onClick = ComposableSingletonsAppTopBarKtClosure5x1,
                    onIconClick = null,
                    actions = null,
                    composer = composer,
                    changed = 918580608,
                    changed1 = 0,
                    default = 3168
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                    return
                }
                return
            }
            // Skipping keeps the group's previous output without running the body.
            composer.skipToGroupEnd()
        }

        internal val lambda_6: Function2<Composer, Int, Unit> = composableLambdaInstance(-1388191347, false, AppTopBarKt::lambda6Content) as Function2<Composer, Int, Unit>

        /**
         * Shows the main loading variant of the top bar, which takes only the composer and a zero
         * changed value.
         */
        private fun lambda6Content(composer: Composer, changed: Int) {
            if ((changed and 11) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(-1388191347, changed, -1, "ru.velrefen.modern.ui.components.bars.ComposableSingletons\$AppTopBarKt.lambda-6.<anonymous> (AppTopBar.kt:823)")
                }
                AppTopBarMainLoading(composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                    return
                }
                return
            }
            composer.skipToGroupEnd()
        }

        internal val lambda_7: Function2<Composer, Int, Unit> = composableLambdaInstance(-679488460, false, AppTopBarKt::lambda7Content) as Function2<Composer, Int, Unit>

        /**
         * Differs from lambda8Content only in the fifth argument, 0 here versus the back icon
         * resource there, and in the trailing fixed integers.
         */
        private fun lambda7Content(composer: Composer, changed: Int) {
            if ((changed and 11) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(-679488460, changed, -1, "ru.velrefen.modern.ui.components.bars.ComposableSingletons\$AppTopBarKt.lambda-7.<anonymous> (AppTopBar.kt:831)")
                }
                AppTopBarLoading(0L, 0L, AppTopBarType.ABOUT_HOME_BAR, false, 0, null, composer, 384, 59)
                // Here the trace end and the return share one path; the effect matches the bodies
                // that return inside the check.
                if (isTraceInProgress()) traceEventEnd()
                return
            }
            composer.skipToGroupEnd()
        }

        internal val lambda_8: Function2<Composer, Int, Unit> = composableLambdaInstance(-2003446458, false, AppTopBarKt::lambda8Content) as Function2<Composer, Int, Unit>

        private fun lambda8Content(composer: Composer, changed: Int) {
            if ((changed and 11) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(-2003446458, changed, -1, "ru.velrefen.modern.ui.components.bars.ComposableSingletons\$AppTopBarKt.lambda-8.<anonymous> (AppTopBar.kt:839)")
                }
                AppTopBarLoading(0L, 0L, AppTopBarType.ABOUT_HOME_BAR, false, R.drawable.ic_back, null, composer, 24960, 43)
                if (isTraceInProgress()) traceEventEnd()
                return
            }
            composer.skipToGroupEnd()
        }
    }

    object SearchBarKt {
        internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(1762832704, false, SearchBarKt::lambda1Content) as Function2<Composer, Int, Unit>

        /**
         * Shows a 24 dp search icon tinted with the palette's secondary on-background color.
         */
        private fun lambda1Content(composer: Composer, changed: Int) {
            if ((changed and 11) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(1762832704, changed, -1, "ru.velrefen.modern.ui.components.bars.ComposableSingletons\$SearchBarKt.lambda-1.<anonymous> (SearchBar.kt:68)")
                }
                Icon(
                    painter = painterResource(R.drawable.ic_search, composer, 6),
                    contentDescription = "searchIcon",
                    modifier = Modifier.size(24.dp),
                    tint = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
                    composer = composer,
                    changed = 440,
                    default = 0
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                    return
                }
                return
            }
            composer.skipToGroupEnd()
        }

        internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(-1081161298, false, SearchBarKt::lambda2Content) as Function2<Composer, Int, Unit>

        /**
         * Builds an interactive search bar sample whose text survives recomposition.
         */
        private fun lambda2Content(composer: Composer, changed: Int) {
            if ((changed and 11) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(-1081161298, changed, -1, "ru.velrefen.modern.ui.components.bars.ComposableSingletons\$SearchBarKt.lambda-2.<anonymous> (SearchBar.kt:112)")
                }
                // The fixed-key replaceable group ties the remembered slot to this spot, so
                // rememberedValue reads the same slot on every run; Composer.Empty means nothing
                // is stored yet, so the state is created once and stored.
                composer.startReplaceableGroup(583831967)
                var rememberedText = composer.rememberedValue()
                if (rememberedText === Composer.Empty) {
                    rememberedText = mutableStateOf("Москва")
                    composer.updateRememberedValue(rememberedText)
                }
                // The cast holds because only a MutableState of String is ever stored in this
                // slot.
                val textState = rememberedText as MutableState<String>
                composer.endReplaceableGroup()
                val text = textState.value
                // The setter is remembered in its own group so the same instance reaches SearchBar
                // on each run; it captures the remembered textState, which is the same object
                // every time, so a write makes the next run read the new text.
                composer.startReplaceableGroup(583832126)
                var rememberedOnSearchChanged = composer.rememberedValue()
                if (rememberedOnSearchChanged === Composer.Empty) {
                    rememberedOnSearchChanged = { newText: String -> textState.value = newText }
                    composer.updateRememberedValue(rememberedOnSearchChanged)
                }
                val onSearchChanged = rememberedOnSearchChanged as (String) -> Unit
                composer.endReplaceableGroup()
                // SearchBar receives null first, then the current text, the search string
                // resource, the setter and an empty lambda for its fifth parameter.
                SearchBar(null, text, R.string.search, onSearchChanged, {}, composer, 28032, 1)
                if (isTraceInProgress()) {
                    traceEventEnd()
                    return
                }
                return
            }
            composer.skipToGroupEnd()
        }
    }

    object NavBarKt {
        internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-666129122, false, NavBarKt::lambda1Content) as Function2<Composer, Int, Unit>

        /**
         * Shows the nav bar with a fixed title, the profile icon and an empty icon click handler.
         */
        private fun lambda1Content(composer: Composer, changed: Int) {
            if ((changed and 11) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(-666129122, changed, -1, "ru.velrefen.modern.ui.components.bars.ComposableSingletons\$NavBarKt.lambda-1.<anonymous> (NavBar.kt:134)")
                }
                NavBar(
                    title = "Смирнова Анна",
                    iconRes = R.drawable.ic_nav_bar_profile,
                    onIconClick = {},
                    composer = composer,
                    changed = 438
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                    return
                }
                return
            }
            composer.skipToGroupEnd()
        }
    }
}
