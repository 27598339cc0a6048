/*
 * Two composable preview lambdas each build a fixed SplitPaymentInsuranceFragmentState and render
 * SplitPaymentInsuranceFragment inside a full-size Surface. The first has three addresses that
 * cover house only, life only, and both checked. The second has a single address. Both set
 * insuranceFilled to false. The third item in the multi-address list leaves premium out, so it
 * takes that parameter's default value.
 */
package ru.velrefen.modern.features.splitpayments.presentation.ui.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.velrefen.sdk.core.VelrefenSdkConfigManager

// Preview content with several insured addresses
internal val splitPaymentInsuranceSeveralItemsPreview: @Composable () -> Unit = {
    val state = SplitPaymentInsuranceFragmentState(
        insuranceFilled = false,
        items = listOf(
            InsuranceCheckBoxItemState(
                id = 1,
                address = "Примерная 1/1",
                tariff = 150.0,
                premium = 300.0,
                isHouseChecked = true,
                isLifeChecked = false
            ),
            InsuranceCheckBoxItemState(
                id = 2,
                address = "Тестовая 2/2",
                tariff = 150.0,
                premium = 300.0,
                isHouseChecked = false,
                isLifeChecked = true
            ),
            InsuranceCheckBoxItemState(
                id = 3,
                address = "Образцовый проезд, д.10/20, кв.30",
                tariff = 150.0,
                isHouseChecked = true,
                isLifeChecked = true
            )
        )
    )
    Surface(
        modifier = Modifier.fillMaxSize(),
        contentColor = VelrefenSdkConfigManager.ColorPalette.basicBgPrimary
    ) {
        // The state is a plain val built on each composition and is not remembered. The click
        // callback ignores its three arguments, so tapping a checkbox in the preview changes
        // nothing on screen. The fragment fills the width with 16dp horizontal padding.
        SplitPaymentInsuranceFragment(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            state = state,
            onHomeInsuranceClick = { _, _, _ -> }
        )
    }
}

// Preview content with a single insured address
internal val splitPaymentInsuranceSingleItemPreview: @Composable () -> Unit = {
    val state = SplitPaymentInsuranceFragmentState(
        insuranceFilled = false,
        items = listOf(
            InsuranceCheckBoxItemState(
                id = 1,
                address = "Примерная 1/1",
                tariff = 150.0,
                premium = 300.0,
                isHouseChecked = true,
                isLifeChecked = false
            )
        )
    )
    Surface(
        modifier = Modifier.fillMaxSize(),
        contentColor = VelrefenSdkConfigManager.ColorPalette.basicBgPrimary
    ) {
        // Modifier and callback match the multi-address preview, so the two previews differ only
        // in the items list passed in state. That makes it easy to compare how the fragment lays
        // out one address against several.
        SplitPaymentInsuranceFragment(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            state = state,
            onHomeInsuranceClick = { _, _, _ -> }
        )
    }
}
