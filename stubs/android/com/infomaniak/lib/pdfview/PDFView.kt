// Stand-in for the PDF view library (served only from JitPack): only the members this app calls; the view is an
// empty frame that renders no pages.
package com.infomaniak.lib.pdfview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import java.io.File
import java.io.InputStream

class PDFView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    fun fromStream(stream: InputStream): Configurator = Configurator()

    fun fromFile(file: File): Configurator = Configurator()

    class Configurator {
        fun enableSwipe(enable: Boolean): Configurator = this
        fun swipeHorizontal(horizontal: Boolean): Configurator = this
        fun enableDoubletap(enable: Boolean): Configurator = this
        fun load() {}
    }
}
