/*
 * Defines bare Int sizes for layout with no unit attached, so whoever uses them must apply a unit
 * themselves. A few names are aliases of others, so changing the base value moves the alias with
 * it.
 */
package ru.velrefen.modern.ui.components

const val PADDING_4 = 4
const val PADDING_8 = 8
const val PADDING_12 = 12
const val PADDING_16 = 16
const val PADDING_18 = 18
const val PADDING_20 = 20
const val PADDING_32 = 32

/**
 * Both default paddings alias PADDING_16, so changing it moves the horizontal and vertical
 * defaults at once.
 */
const val PADDING_DEFAULT_HORIZONTAL = PADDING_16
const val PADDING_HORIZONTAL_24 = 24

const val PADDING_DEFAULT_VERTICAL = PADDING_16
const val PADDING_VERTICAL_24 = 24

const val DEFAULT_ICON_SIZE = 24
/**
 * Same value as DEFAULT_ICON_SIZE but written as its own literal, so the two can drift apart if
 * only one is edited.
 */
const val ICON_DEFAULT_SIZE = 24
const val ICON_LARGE_SIZE = 32

const val CARD_SMALL_SIZE = 86
const val CHECK_BOX_SIZE = 48

const val CARD_ICON_ROOT_CATEGORY_SIZE = 26

const val CARD_IMAGE_SMALL_SIZE = 64
const val CARD_IMAGE_NEWS_SIZE = 64
const val CARD_IMAGE_ROOT_CATEGORY_SIZE = 40
const val CARD_IMAGE_SERVICE_MAX_HEIGHT = 270
const val CARD_IMAGE_DOCUMENTS_WIDTH = 156
const val CARD_IMAGE_DOCUMENTS_HEIGHT = 123
const val COMMENT_ATTACHMENT_SIZE = 295

const val CARD_DESCRIPTION_HEIGHT = 128

const val CARD_IMAGE_BIG_WIDTH = 212
const val CARD_IMAGE_BIG_HEIGHT = 140
const val ADVERTISING_CLIENT_BANNER_MANY_WIDTH = 158

const val CAMERA_PREVIEW_CARD_HEIGHT = 158

const val SMART_HOUSE_BUTTON_HEIGHT = 44

const val TEXT_FIELD_HEIGHT = 56
const val TEXT_ROW_HEIGHT = 48
/**
 * A separate literal that happens to equal TEXT_ROW_HEIGHT.
 */
const val CLICK_AREA_HEIGHT = 48

const val ADVERTISING_CLIENT_BANNER_HEIGHT = 124
const val NEWS_DETAILS_IMAGE_HEIGHT = 240
const val ADVERTISING_IMAGE_CARD_HEIGHT = 184
const val INTERCOM_PREVIEW_CARD_HEIGHT = 180

const val ROOT_CATEGORY_CARD_WIDTH = 108
const val ROOT_CATEGORY_CARD_HEIGHT = 108
const val ADVERT_CARD_WIDTH = 212
const val ADVERT_CARD_HEIGHT = 216
const val PAYMENT_CARD_WARNING_MESSAGE_HEIGHT = 48
const val LABEL_NAME_HEIGHT = 56
const val LABEL_ALL_HEIGHT = 56

const val SERVICE_CARD_BIG_IMAGE_HEIGHT = 195
