/*
 * An empty class with no properties, so instances carry no data.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request

class NewKppRequestSideEffect
