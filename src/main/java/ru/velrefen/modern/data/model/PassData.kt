package ru.velrefen.modern.data.model

/**
 * The pass of a visitor or a car is the same class in both model packages.
 */
typealias PassData = ru.velrefen.data.model.PassData
