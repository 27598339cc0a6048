@file:JvmName("TypeKt")

package ru.velrefen.modern.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import ru.velrefen.R

/**
 * Styles pick a font by weight: W400 resolves to regular, W500 to roboto_medium and W700 to bold.
 */
val roboto = FontFamily(
    Font(R.font.light, FontWeight.Light),
    Font(R.font.regular, FontWeight.Normal),
    Font(R.font.roboto_medium, FontWeight.Medium),
    Font(R.font.bold, FontWeight.Bold)
)

/**
 * Material 2 type scale of the app; styles not set here keep the Material defaults over Roboto.
 */
val velrefenTypography = Typography(
    defaultFontFamily = roboto,
    h1 = TextStyle(fontWeight = FontWeight.W500, fontSize = 28.sp, lineHeight = 36.sp),
    h2 = TextStyle(fontWeight = FontWeight.W700, fontSize = 20.sp, lineHeight = 30.sp, letterSpacing = 0.15.sp),
    h3 = TextStyle(fontWeight = FontWeight.W400, fontSize = 20.sp, lineHeight = 28.sp),
    h6 = TextStyle(fontWeight = FontWeight.W500, fontSize = 24.sp, lineHeight = 32.sp),
    subtitle1 = TextStyle(fontWeight = FontWeight.W500, fontSize = 16.sp, lineHeight = 24.sp, letterSpacing = 0.15.sp),
    body1 = TextStyle(fontWeight = FontWeight.W400, fontSize = 16.sp, lineHeight = 24.sp, letterSpacing = 0.5.sp),
    body2 = TextStyle(fontWeight = FontWeight.W400, fontSize = 14.sp, lineHeight = 20.sp, letterSpacing = 0.25.sp),
    button = TextStyle(fontWeight = FontWeight.W700, fontSize = 14.sp, lineHeight = 20.sp, letterSpacing = 0.1.sp),
    caption = TextStyle(fontWeight = FontWeight.W400, fontSize = 12.sp, lineHeight = 16.sp, letterSpacing = 0.4.sp),
)
