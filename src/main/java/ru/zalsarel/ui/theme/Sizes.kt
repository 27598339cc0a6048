/*
 * Defines plain integer size and padding constants for the UI. They are bare Ints with no unit
 * attached, so the unit is chosen wherever they are used.
 */
package ru.zalsarel.ui.theme

const val MESSAGE_BAR_HEIGHT = 64

const val CHAT_ATTACHMENT_WIDTH = 48
const val CHAT_ATTACHMENT_HEIGHT = 48

const val DIALOG_WIDTH = 280

const val ATTACHMENTS_BAR_ITEM_WIDTH = 48
const val ATTACHMENTS_BAR_ITEM_HEIGHT = 56

const val ATTACHED_FILE_IMAGE_WIDTH = 38
const val ATTACHED_FILE_IMAGE_HEIGHT = 38

const val DOCUMENT_IMAGE_WIDTH = 66
const val DOCUMENT_IMAGE_HEIGHT = 41

/**
 * A bare Int, like every constant here, so a unit must be applied wherever it is used.
 */
const val TAIL_SIZE = 8

const val SCROLL_BUTTON_SIZE = 40
const val SCROLL_BUTTON_ICON_SIZE = 24

const val PADDING_4 = 4
const val PADDING_8 = 8
const val PADDING_16 = 16
const val PADDING_20 = 20

/**
 * The vertical and horizontal variants are separate constants from PADDING_20, so changing one
 * does not move the others even when the values are equal.
 */
const val PADDING_VERTICAL_20 = 20
const val PADDING_HORIZONTAL_24 = 24
const val PADDING_VERTICAL_24 = 24
