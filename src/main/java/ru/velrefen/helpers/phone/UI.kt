package ru.velrefen.helpers.phone

import com.google.android.material.textfield.TextInputEditText
import com.redmadrobot.inputmask.MaskedTextChangedListener

/**
 * Установка маски для определенного редактора
 *
 */
fun TextInputEditText.setMask(mask: Mask) {
    when (mask) {
        Mask.PHONE -> setPhoneMask(this)
    }
}

/**
 * Установка маски для телефона в переданный input editor
 * @param editText редактор основной
 */
fun setPhoneMask(editText: TextInputEditText) {
    editText.addTextChangedListener(
        MaskedTextChangedListener(
            "+[0] [000] [000]-[00]-[00]",
            true,
            editText, // находим наш редактор который будем использовать
            null,
            null
        )
    )
}

/**
 *  Корректировка телефона: только цифры с + в начале
 *
 */
fun correctPhoneWithPlus(phone: String): String {
    return buildString {
        // For input with no digits the result is "+".
        append("+")
        for (i in phone.indices) {
            if (phone[i] in '0'..'9') {
                append(phone[i])
            }
        }
    }
}

/**
 *  Корректировка телефона: добавление + и разделителей
 *
 */
fun correctPhoneWithSeparates(phone: String): String {
    return when {
        // A number that already contains "+" or "-" is treated as formatted and returned as is.
        phone.contains('+') || phone.contains('-') -> {
            phone
        }
        else -> buildString {
            append("+")
            phone.forEachIndexed { index, c ->
                when (index) {
                    1 -> append(" ")
                    4 -> append(" ")
                    7 -> append("-")
                    9 -> append("-")
                }
                append(c)
            }
        }
    }
}

/**
 *  Корректировка телефона: только цифры
 *
 */
fun correctPhoneWithoutPlus(phone: String): String {
    return buildString {
        for (i in phone.indices) {
            if (phone[i] in '0'..'9') {
                append(phone[i])
            }
        }
    }
}
