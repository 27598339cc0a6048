/*
 * Holds ready-made composable lambdas for the app review screen. One is a heading item for a lazy
 * list. Another puts VelrefenAppReviewFragment, with its own saved description, inside a full-size
 * Surface that uses the primary background colour.
 */
package ru.velrefen.modern.ui.screens.requests.new_request.app_review

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

public object ComposableSingletonsVelrefenAppReviewScreenKt {

  /**
   * Lazy list item showing the in_app_review_help text in h2 style at weight W500.
   */
  internal val lambda1: @Composable LazyItemScope.() -> Unit = {
    Text(
      text = stringResource(R.string.in_app_review_help),
      fontWeight = FontWeight.W500,
      style = velrefenTypography.h2
    )
  }

  /**
   * rememberSaveable keeps the typed text across recomposition and configuration changes.
   */
  internal val lambda2: @Composable () -> Unit = {
    var description by rememberSaveable { mutableStateOf("") }
    Box(modifier = Modifier.fillMaxWidth()) {
      // Only the text callback is wired, and it writes into description. The list is empty, the
      // button shows Loaded "send", and the other three callbacks do nothing.
      VelrefenAppReviewFragment(
        description,
        emptyList(),
        ButtonState.Loaded(UiText.StringResource(R.string.send)),
        { newValue -> description = newValue },
        {},
        {},
        {}
      )
    }
  }

  /**
   * lambda2 must stay declared above this property. Object fields initialize in order, so
   * otherwise lambda2 would still be null here.
   */
  internal val lambda3: @Composable () -> Unit = {
    Surface(
      modifier = Modifier.fillMaxSize(),
      color = VelrefenSdkConfigManager.ColorPalette.basicBgPrimary,
      content = lambda2
    )
  }

}
