/*
 * Tells the PIN screen which flow opened it, which picks its toolbar title.
 */
package ru.velrefen.app.screens.newregistration.pincode.setpincode

enum class PinCodeSource {
    REGISTRATION, LOGIN
}
