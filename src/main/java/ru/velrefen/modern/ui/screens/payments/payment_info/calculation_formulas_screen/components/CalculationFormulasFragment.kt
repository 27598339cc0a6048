/*
 * Renders one tariff's calculation formula from a state that is either Loading or Loaded. Loading
 * shows a 160 dp card placeholder. Loaded stacks the tariff name, the amount with its unit, and an
 * HTML description. The description is shown in a platform WebView hosted through AndroidView. Its
 * client and content are set in the factory, which runs when the view is created.
 */
package ru.velrefen.modern.ui.screens.payments.payment_info.calculation_formulas_screen.components

import android.webkit.WebView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import ru.velrefen.modern.ui.components.loading.CardLoading
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * A tariff: its name, its amount per unit and its description (HTML, links open in IFrameActivity).
 */
@Composable
fun CalculationFormulasFragment(state: CalculationFormulasFragmentState) {
    // Both branches pad by 16 dp, so the placeholder and the loaded content line up at the same
    // inset.
    when (state) {
        is CalculationFormulasFragmentState.Loading -> CardLoading(modifier = Modifier.fillMaxWidth().padding(16.dp).height(160.dp))
        is CalculationFormulasFragmentState.Loaded -> Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(text = state.tariffName, color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary)
            // Amount and unit are joined with one space. For example, 4.5 and kWh give "4.5 kWh".
            Text(text = "${state.tariffAmount} ${state.tariffUnit}", color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary)
            // The WebView fills the width. Its height follows the loaded page.
            AndroidView(
                modifier = Modifier.fillMaxWidth(),
                factory = { context ->
                    WebView(context).apply {
                        // The client is attached before any content is loaded, so it is in place
                        // for the first page. It receives the context, the same HTML and this
                        // WebView.
                        webViewClient = CalculationFormulasFragmentDescriptionClosure1x1x1x1(context, state.tariffDescription, this)
                        // With a null base URL and a null history URL, the HTML string is loaded
                        // directly as UTF-8 text.
                        loadDataWithBaseURL(null, state.tariffDescription, "text/html", "UTF-8", null)
                    }
                },
            )
        }
    }
}
