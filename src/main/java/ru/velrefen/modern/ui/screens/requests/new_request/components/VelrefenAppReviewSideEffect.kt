/*
 * Declares a side-effect type for the app review screen that has no members.
 */
package ru.velrefen.modern.ui.screens.requests.new_request.components

class VelrefenAppReviewSideEffect
