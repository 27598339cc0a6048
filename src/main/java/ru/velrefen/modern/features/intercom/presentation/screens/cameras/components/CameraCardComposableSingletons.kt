/*
 * Builds sample content for the camera screen: three CameraCard items with fixed CameraState
 * values and click handlers that do nothing, shown in a two-column lazy vertical grid. The grid
 * lambda refers to the three item lambdas stored beside it, so each lambda is created once and
 * shared.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.cameras.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.velrefen.modern.features.intercom.presentation.screens.components.camerafragment.CameraState

internal object `ComposableSingletons$CameraCardKt` {
    internal val `lambda-1`: @Composable LazyGridItemScope.() -> Unit = {
        CameraCard(
            state = CameraState(1L, "Паркинг", ""),
            onClick = {}
        )
    }
    internal val `lambda-2`: @Composable LazyGridItemScope.() -> Unit = {
        CameraCard(
            state = CameraState(2L, "Детская площадка на Ленина, 24", ""),
            onClick = {}
        )
    }
    internal val `lambda-3`: @Composable LazyGridItemScope.() -> Unit = {
        CameraCard(
            state = CameraState(3L, "Холл", ""),
            onClick = {}
        )
    }

    /**
     * With two fixed columns and three items, the first row holds two cards and the third card
     * sits alone on the left of the second row, with 12dp gaps both ways.
     */
    internal val `lambda-4`: @Composable () -> Unit = {
        LazyVerticalGrid (
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Items fill rows left to right, so this call order sets each card's cell.
            item(content = `lambda-1`)
            item(content = `lambda-2`)
            item(content = `lambda-3`)

        }
    }
}
