package ru.velrefen.modern.ui.screens.payments.receipts.components.receipts_tab.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.velrefen.R
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

// Right arrow icon shown in a year row
internal val lambda_1: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_arrow_right),
        contentDescription = null,
        tint = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
    )
}
