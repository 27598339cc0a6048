/*
 * Lists the banner sections; Gson matches JSON values to these constants by name.
 */
package ru.velrefen.data.model.advertisingclientbanners

enum class Section {
    MAIN,
    NEWS
}
