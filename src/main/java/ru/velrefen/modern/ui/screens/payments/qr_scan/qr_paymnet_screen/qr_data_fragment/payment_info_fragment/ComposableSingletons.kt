/*
 * Holds six reusable composable blocks for the payment data screen: two label texts and two
 * down-arrow icons, all tinted with the secondary on-background palette colour, plus two blocks
 * that render PaymentDataFragment in its Loaded and Loading states. Each value is built once with
 * the object and can fill any @Composable () -> Unit slot.
 */
package ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.qr_data_fragment.payment_info_fragment

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.velrefen.R
import ru.velrefen.sdk.core.VelrefenSdkConfigManager.ColorPalette

object `ComposableSingletons$PaymentDataFragmentKt` {
  internal val `lambda-1`: @Composable () -> Unit = {
    Text(
      text = stringResource(R.string.qr_payment_service),
      color = ColorPalette.basicOnBgSecondary,
    )
  }

  /**
   * The icon's contentDescription is a fixed string, so it is the same in every locale rather than
   * coming from string resources.
   */
  internal val `lambda-2`: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.ic_arrow_bottom),
      contentDescription = "service_name_icon",
      tint = ColorPalette.basicOnBgSecondary,
    )
  }

  internal val `lambda-3`: @Composable () -> Unit = {
    Text(
      text = stringResource(R.string.qr_payment_period),
      color = ColorPalette.basicOnBgSecondary,
    )
  }

  internal val `lambda-4`: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.ic_arrow_bottom),
      contentDescription = "period_name_icon",
      tint = ColorPalette.basicOnBgSecondary,
    )
  }

  /**
   * Loaded() is built with only its default arguments, and the trailing empty lambda does nothing
   * when it is called.
   */
  internal val `lambda-5`: @Composable () -> Unit = {
    PaymentDataFragment(
      PaymentDataFragmentState.Loaded(),
    ) {}
  }

  internal val `lambda-6`: @Composable () -> Unit = {
    PaymentDataFragment(
      PaymentDataFragmentState.Loading,
    ) {}
  }
}
