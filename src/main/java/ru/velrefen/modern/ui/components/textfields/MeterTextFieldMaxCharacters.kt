/*
 * Sets the character limits of a meter's two reading fields by meter type: 7 and 5 for both water
 * types, swapped to 5 and 7 for WARM.
 */
package ru.velrefen.modern.ui.components.textfields

class MeterTextFieldMaxCharacters(meterType: MeterType) {
    /**
     * Both `when` blocks cover every MeterType constant with no else branch, so a new constant
     * will not compile until it gets a limit here.
     */
    val primaryTextFieldMaxCharacters = when(meterType) {
        MeterType.HOT_WATER -> 7
        MeterType.COLD_WATER -> 7
        MeterType.WARM -> 5
    }
    val secondaryTextFieldMaxCharacters = when(meterType) {
        MeterType.HOT_WATER -> 5
        MeterType.COLD_WATER -> 5
        MeterType.WARM -> 7
    }
}
