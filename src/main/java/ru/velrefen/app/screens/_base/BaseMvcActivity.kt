package ru.velrefen.app.screens._base

/**
 * Base of the MVC screens that keep their controller across recreation; the screen work is
 * AppActivity's.
 */
abstract class BaseMvcActivity : AppActivity()
