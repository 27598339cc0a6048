package ru.velrefen.modern.ui.screens.main

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun MainScreen(
    modifier: Modifier = Modifier
) {
    // The top bar composable is placed in the topBar slot, so it is laid out at the top of
    // the scaffold.
    Scaffold(modifier = modifier,
        topBar = { FragmentMainTopBar() },
        backgroundColor = VelrefenSdkConfigManager.ColorPalette.background) { innerPadding ->
        // The dashboard is offset by the scaffold's inner padding.
        Column(modifier = Modifier.padding(innerPadding)) {
            DashboardScreen()
        }
    }
}
