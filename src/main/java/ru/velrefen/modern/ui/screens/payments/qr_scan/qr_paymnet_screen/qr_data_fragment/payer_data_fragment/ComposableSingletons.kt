/*
 * Holds three composable lambdas, each built once in this shared object: an address label, a
 * downward-arrow icon, and a sample rendering of PayerDataFragment in its loaded state. The label
 * and the icon both take the secondary on-background colour from the SDK palette.
 */
package ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.qr_data_fragment.payer_data_fragment

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.velrefen.R
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

object `ComposableSingletons$PayerDataFragmentKt` {
  internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(
      -58277661, false
  ) @Composable { Text(text = stringResource(id = R.string.qr_payment_address), color =
      VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary) } as @Composable () -> Unit
  internal val lambda_2: @Composable () -> Unit = composableLambdaInstance(
      1088573632, false
  ) @Composable {
      // The second argument is the icon's content description, so accessibility services read this
      // literal string.
      Icon(painterResource(id = R.drawable.ic_arrow_bottom), "address_name_icon", tint =
          VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary) } as @Composable () -> Unit
  // Preview content with sample payer data
  internal val lambda_3: @Composable () -> Unit = composableLambdaInstance(
      1474860588, false
  ) @Composable {
      // The trailing empty lambda is PayerDataFragment's second argument, so any callback it fires
      // does nothing here.
      PayerDataFragment(
          PayerDataFragmentState.Loaded(firstName = "Ivan",lastName =
          "Petrov",middleName = "Sergeevich",address = "Example st., h. 1, apt. 1",
          accountNumber = "12345678990"), { }) } as @Composable () -> Unit
}
