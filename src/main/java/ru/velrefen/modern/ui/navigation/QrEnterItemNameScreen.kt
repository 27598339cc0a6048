package ru.velrefen.modern.ui.navigation

object QrEnterItemNameScreen : BaseRouteParams {
    const val QR_DATA_STRING = "qrDataString"
    /**
     * The key string is "screenTitle" although it carries a field type id.
     */
    const val QR_DATA_FIELD_TYPE_ID = "screenTitle" // todo change const to more meaningful name

    override val ROUTE: String = "QrEnterItemNameScreen"
}
