/*
 * Accepts a Uri and ignores it, acting as a do-nothing callback.
 */
package ru.velrefen.modern.ui.components.fragments

import android.net.Uri

internal object DocumentsInRequestFragmentDocumentsRowClosure : (Uri) -> Unit {
    override fun invoke(it: Uri) {
        // Intentionally does nothing.
    }
}
