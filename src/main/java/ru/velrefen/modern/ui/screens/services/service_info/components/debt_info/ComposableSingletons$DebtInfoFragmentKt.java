/*
 * Holds two composable lambdas in static fields that are created once, when the class loads. The
 * first draws the debt payment button's label: the payment_debt string with 8dp vertical padding,
 * at 14sp, centered, in the palette's primary active on-button color. The second composes
 * DebtInfoFragment with null as its first argument and a click callback that does nothing. Each
 * body skips its work when the composer allows skipping and the change flags match. Each also
 * wraps its content in trace start and end events, but only while tracing is active.
 */
package ru.velrefen.modern.ui.screens.services.service_info.components.debt_info;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import ru.velrefen.R;
import ru.velrefen.sdk.core.VelrefenSdkConfigManager;

public final class ComposableSingletons$DebtInfoFragmentKt {
    public static final ComposableSingletons$DebtInfoFragmentKt INSTANCE = new ComposableSingletons$DebtInfoFragmentKt();

    // Content of the debt payment button
    public static Function3<RowScope, Composer, Integer, Unit> lambda_1 = (Function3) ComposableLambdaKt.composableLambdaInstance(-1900159540, false, new Function3<RowScope, Composer, Integer, Unit>() {
        @Override
        public Unit invoke(RowScope rowScope, Composer composer, Integer changed) {
            // The boxed overload unboxes the flags, so a null Integer throws NullPointerException.
            // It then runs the primitive overload and returns Unit.
            invoke(rowScope, composer, changed.intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(RowScope buttonScope, Composer composer, int changed) {
            // Throws if the button scope is null, before any composition work starts.
            Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
            // Skips only when the masked flags equal 16 and the composer allows skipping. For
            // example, changed 16 gives 16 & 81 = 16 and may skip, while changed 17 gives 17 and
            // never skips here.
            if ((changed & 81) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            // The end event at the bottom uses the same check to close this trace section after
            // the text is emitted.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1900159540, changed, -1, "ru.velrefen.modern.ui.screens.services.service_info.components.debt_info.ComposableSingletons$DebtInfoFragmentKt.lambda-1.<anonymous> (DebtInfoFragment.kt:72)");
            }
            TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.payment_debt, composer, 6), PaddingKt.padding_VpY3zN4$default((Modifier) Modifier.Companion_2, 0.0F, Dp.constructor_impl(8), 1, null), VelrefenSdkConfigManager.ColorPalette.Companion.getButtonPrimaryOnBgActive_0d7_KjU(), TextUnitKt.getSp(14), null, null, null, 0L, null, TextAlign.box_impl(TextAlign.Companion.getCenter_e0LSkKk()), 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 130544);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    });

    public static Function2<Composer, Integer, Unit> lambda_2 = (Function2) ComposableLambdaKt.composableLambdaInstance(2062990086, false, new Function2<Composer, Integer, Unit>() {
        @Override
        public Unit invoke(Composer composer, Integer changed) {
            invoke(composer, changed.intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int changed) {
            // Same skip rule with mask 11. Changed 2 gives 2 & 11 = 2 and may skip, while changed
            // 3 gives 3 and recomposes.
            if ((changed & 11) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2062990086, changed, -1, "ru.velrefen.modern.ui.screens.services.service_info.components.debt_info.ComposableSingletons$DebtInfoFragmentKt.lambda-2.<anonymous> (DebtInfoFragment.kt:87)");
            }
            // No-op click handler
            DebtInfoFragmentKt.DebtInfoFragment(null, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    return Unit.INSTANCE;
                }
            }, composer, 48, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    });

    /**
     * Both getters return the static fields, so every call hands back the same lambda instance.
     */
    public final Function3<RowScope, Composer, Integer, Unit> getLambda_1$app_velrefenRelease() {
        return lambda_1;
    }

    public final Function2<Composer, Integer, Unit> getLambda_2$app_velrefenRelease() {
        return lambda_2;
    }
}
