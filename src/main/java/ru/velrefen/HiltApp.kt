/*
 * Hilt-enabled application class built on App through the generated Hilt_HiltApp base.
 */
package ru.velrefen

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(App::class)
class HiltApp : Hilt_HiltApp()
