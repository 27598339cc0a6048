/*
 * Holds composable lambdas as fields of one object, so each lambda is created once and every read
 * returns that same instance.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.receipt_receipts_settings.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.velrefen.modern.ui.components.cards.WarningMessageFragment
import ru.velrefen.R
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

object `ComposableSingletons$ReceiptReceiptsSettingsFragmentKt` {
  /**
   * This lambda is a ColumnScope extension, so it can only be placed inside a column. The text and
   * the left icon share one secondary color from the config palette, and the card fills the width
   * inside 16 dp padding on all sides.
   */
  internal val lambda_1: @Composable ColumnScope.() -> Unit = {
    WarningMessageFragment(
      modifier = Modifier.fillMaxWidth().padding(all = 16.dp),
      color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
      message = stringResource(R.string.summary_settings_email_tip3),
      leftImageTint = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
    )
  }

  internal val lambda_2: @Composable () -> Unit = { EmailApproveAlert(onDismiss = {  }) }

  internal val lambda_3: @Composable () -> Unit = { EmailHint() }
}
