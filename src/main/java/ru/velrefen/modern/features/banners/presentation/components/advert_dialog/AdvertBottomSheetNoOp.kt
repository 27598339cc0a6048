package ru.velrefen.modern.features.banners.presentation.components.advert_dialog

// Empty callback used by the advert bottom sheet
private val AdvertBottomSheetNoOp: () -> Unit = {}
