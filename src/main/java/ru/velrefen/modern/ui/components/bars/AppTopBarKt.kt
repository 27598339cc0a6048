package ru.velrefen.modern.ui.components.bars

/**
 * These const values are inlined at use sites, so changing one requires recompiling every caller.
 */
const val APP_TOP_BAR_REGULAR_TAG = "regular_tag"
const val APP_TOP_BAR_CURRENT_ADDRESS_TAG = "current_address_tag"
const val APP_TOP_BAR_ABOUT_HOME_TAG = "current_about_home_tag"
const val APP_TOP_BAR_MAIN_TAG = "app_top_bar_main"
const val APP_TOP_BAR_TRAILING_ICON_TAG = "app_top_bar_trailing_icon"
