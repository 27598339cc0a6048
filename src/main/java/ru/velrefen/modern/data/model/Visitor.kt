package ru.velrefen.modern.data.model

/**
 * The visitor of a pass request is the same class in both model packages.
 */
typealias Visitor = ru.velrefen.data.model.Visitor
