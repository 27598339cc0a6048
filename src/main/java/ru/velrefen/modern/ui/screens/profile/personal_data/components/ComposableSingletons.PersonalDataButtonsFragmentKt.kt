/*
 * Holds composable lambdas as single shared instances, each kept once in a field of the object so
 * every use reads the same lambda instead of building a new one. Three draw a circular icon from a
 * drawable resource for the name, phone and email rows. One shows the loading layout of the
 * personal-data buttons, and one shows the loaded layout with fixed sample values.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import ru.velrefen.R
import ru.velrefen.modern.ui.components.icons.IconCircle

/**
 * The suppression covers the casts of each lambda to Function2 of Composer and Int below.
 */
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$PersonalDataButtonsFragmentKt` {
  internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-543956033, false) @Composable {
    IconCircle(drawableRes = R.drawable.ic_personal_data_screen_user_name)
  } as Function2<Composer, Int, Unit>

  internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(997001384, false) @Composable {
    IconCircle(drawableRes = R.drawable.ic_personal_data_screen_phone)
  } as Function2<Composer, Int, Unit>

  internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(1655384263, false) @Composable {
    IconCircle(drawableRes = R.drawable.ic_personal_data_screen_email)
  } as Function2<Composer, Int, Unit>

  /**
   * Unlike the loaded layout, the loading layout takes no arguments, so this lambda needs no
   * sample data.
   */
  internal val lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(1801836428, false) @Composable {
    PersonalDataButtonsFragmentLoading()
  } as Function2<Composer, Int, Unit>

  /**
   * Sample data for the loaded layout: isClickable is false and the three click handlers do
   * nothing, so only the display is exercised.
   */
  internal val lambda_5: Function2<Composer, Int, Unit> = composableLambdaInstance(-168236395, false) @Composable {
    PersonalDataButtonsFragmentLoaded(userFullName = "Иванов Иван Иванович", phoneNumber =
        "+70000000000", email = "user@mail.example", isClickable = false, onUserFullNameClick =
        {
        }, onPhoneNumberClick = {
        }, onEmailClick = {
        })
  } as Function2<Composer, Int, Unit>
}
