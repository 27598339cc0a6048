/*
 * Suspend function object for Orbit that moves the house info fragment into its Loaded state. It
 * holds the image URL, the optional HouseInfo and the optional additional data from construction.
 * When invoked, it copies them into the screen state inside a single reduce.
 */
package ru.velrefen.modern.ui.screens.house_info

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.data.model.HouseInfo
import ru.velrefen.modern.ui.screens.house_info.components.AdditionalHouseInfoFragmentData
import ru.velrefen.modern.ui.screens.house_info.components.HouseInfoFragmentState

internal class HouseInfoScreenViewModelLoadHouseInfoClosure1x1(
    private val imageUrl: String,
    private val houseInfo: HouseInfo?,
    private val additionalHouseInfo: AdditionalHouseInfoFragmentData?,
) : suspend (SimpleSyntax<HouseInfoScreenState, HouseInfoScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<HouseInfoScreenState, HouseInfoScreenSideEffect>) {
        syntax.reduce {
            // Only houseInfoFragmentState is replaced; copy keeps the other fields as they were.
            // If houseInfo is null, the result is Loaded(imageUrl, name = null, …, documentsList =
            // null) with the additional data still set, not an error state.
            state.copy(
                houseInfoFragmentState = HouseInfoFragmentState.Loaded(
                    imageUrl = imageUrl,
                    name = houseInfo?.houseName,
                    description = houseInfo?.description,
                    phoneNumber = houseInfo?.formattedPhone,
                    email = houseInfo?.email,
                    website = houseInfo?.website,
                    additionalHouseInfoFragmentData = additionalHouseInfo,
                    documentsList = houseInfo?.documents
                )
            )
        }
    }
}
