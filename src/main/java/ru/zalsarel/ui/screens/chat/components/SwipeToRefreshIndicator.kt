/*
 * Tracks a downward drag over an 80dp-wide area and shows a round card whose opacity and icon
 * rotation follow how far the user has pulled. A remembered SwipeToRefreshState holds the summed
 * drag offset in pixels. The pointer handler writes that offset during the drag and resets it on
 * release, and the progress derived from it drives the animated visuals. Letting go after a full
 * pull calls the caller's refresh callback, and the caller's isRefreshing flag swaps the icon for
 * a spinner.
 */
package ru.zalsarel.ui.screens.chat.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.twotone.Refresh
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlin.math.min
import ru.zalsarel.core.ChatConfigManager
import ru.zalsarel.ui.theme.ZalsaRelTheme

/**
 * Состояние для отслеживания перетаскивания свайпа вниз
 */
class SwipeToRefreshState {
    /**
     * Becomes true once the drag passes the composable's threshold and is reset to false when the
     * drag ends.
     */
    var isDragging by mutableStateOf(false)
    /**
     * Raw pixel distance pulled downward, never below zero; both fields are Compose state, so
     * writing them recomposes readers.
     */
    var dragOffset by mutableStateOf(0f)
    /**
     * Maps 0 to 200 pixels onto 0 to 1 and clamps it, so an offset of 100 gives 0.5 and an offset
     * of 300 gives 1.
     */
    val progress: Float
        get() = (dragOffset / 200f).coerceIn(0f, 1f)
}

@Composable
fun rememberSwipeToRefreshState(): SwipeToRefreshState {
    // remember keeps one instance across recompositions, so the drag offset survives while the
    // user is still moving.
    return remember { SwipeToRefreshState() }
}

/**
 * Индикатор загрузки с поддержкой свайпа вниз для обновления
 * 
 * @param visible - показывать ли индикатор
 * @param isRefreshing - идет ли обновление
 * @param onRefresh - callback при запросе обновления
 * @param modifier - модификатор
 */
@Composable
fun SwipeToRefreshIndicator(
    visible: Boolean,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Leaving early before any remember call means no state is created while the indicator is
    // hidden.
    if (!visible) return
    
    val state = rememberSwipeToRefreshState()
    val density = LocalDensity.current
    // Turns 20dp into pixels for the current density, so it can be compared with dragOffset, which
    // is in pixels.
    val threshold = remember {
        with(density) { 20.dp.toPx() }
    }
    
    // Smooths progress changes over 150 ms, so the opacity and rotation do not jump between drag
    // events.
    val animatedProgress by animateFloatAsState(
        targetValue = state.progress,
        animationSpec = tween(durationMillis = 150),
    )
    
    val offsetY by animateFloatAsState(
        targetValue = -state.progress * 30,
        animationSpec = tween(durationMillis = 150),
    )

    Box(
        modifier = modifier
            .width(80.dp)
            .padding(bottom = 4.dp)
            .pointerInput(threshold) {
                // Keyed on threshold, so this gesture detector restarts if that value changes.
                detectVerticalDragGestures(
                    onDragEnd = {
                        if (state.progress >= 1f) {
                            // Refresh fires only when the finger lifts after at least 200 pixels
                            // of pull. A shorter pull just resets the state.
                            onRefresh()
                        }
                        state.isDragging = false
                        state.dragOffset = 0f
                    },
                    onVerticalDrag = { change, dragAmount ->
                        change.consume()
                        state.dragOffset = (state.dragOffset + dragAmount).coerceAtLeast(0f)
                        // Перетаскивание считается начатым после минимального смещения
                        if (state.dragOffset > threshold) {
                            // Summing and clamping at zero means dragging back up can undo a pull,
                            // but the offset never goes negative. consume() keeps parent scrollers
                            // from also handling this drag.
                            state.isDragging = true
                        }
                    },
                )
            },
        contentAlignment = Alignment.Center,
    ) {
        // Индикатор
        Card(
            modifier = Modifier
                .size(40.dp)
                .alpha(min(1f, if (isRefreshing) 0.2f else animatedProgress)),
            shape = CircleShape,
            colors = CardDefaults.cardColors(
                containerColor = ChatConfigManager.Colors.background,
                contentColor = ChatConfigManager.Colors.basicOnBgPrimary,
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 0.dp,
            ),
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                // While refreshing, the card alpha is fixed at 0.2 whatever the drag does.
                // Otherwise alpha equals animatedProgress, so the card is invisible at rest.
                if (isRefreshing) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = ChatConfigManager.Colors.basicBgAccent,
                    )
                } else {
                    // Rotation follows the pull, so half of a full pull (progress 0.5) turns the
                    // icon 90 degrees.
                    Icon(
                        imageVector = Icons.TwoTone.Refresh,
                        contentDescription = "Refresh",
                        modifier = Modifier
                            .size(24.dp)
                            .rotate(animatedProgress * 180f),
                        tint = ChatConfigManager.Colors.basicOnBgPrimary,
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun SwipeToRefreshIndicatorPreview() {
    // Only a full-size background box inside the theme is drawn here. The indicator itself is not
    // placed in the preview.
    ZalsaRelTheme {
        Box(
            Modifier
                .fillMaxSize()
                .background(ChatConfigManager.Colors.background)
        )
    }
}
