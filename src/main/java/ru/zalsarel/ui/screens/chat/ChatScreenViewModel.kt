package ru.zalsarel.ui.screens.chat

/**
 * Максимальное количество файлов, которые можно прикрепить к сообщению
 */
const val MAX_ATTACHED_FILES_COUNT = 5

/**
 * Picker source codes; they should stay distinct, since each one selects a different picker.
 */
internal const val SOURCE_PICKER_IMAGE = 0

internal const val SOURCE_PICKER_DOCUMENT = 1

internal const val SOURCE_PICKER_CAMERA = 2
