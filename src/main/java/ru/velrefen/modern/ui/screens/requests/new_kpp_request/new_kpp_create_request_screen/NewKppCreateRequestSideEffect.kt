/*
 * Declares an empty class with no members, constructor parameters or behavior.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen

class NewKppCreateRequestSideEffect
