/*
 * Scans camera frames for QR codes with ML Kit. For each frame CameraX passes in, analyze builds a
 * scanner limited to QR codes and runs it with the frame's rotation. It reports the first decoded
 * value or the error through the two callbacks, then closes the scanner and the frame once the
 * scan ends.
 */
package ru.velrefen.utils.qr_codes

import android.annotation.SuppressLint
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

class QrCodeAnalyzer(
    private val onSuccess: (String) -> Unit,
    private val onFailure: (Exception) -> Unit
) : ImageAnalysis.Analyzer {
    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        val options = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
            .build()

        val client = BarcodeScanning.getClient(options)

        imageProxy.image?.let { mediaImage ->
            InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees).let { image ->
                client.process(image)
                    .addOnSuccessListener { barcodes ->
                        if (barcodes.size > 0)
                            // Only the first barcode is reported; an empty result or a null raw
                            // value calls neither callback.
                            barcodes[0].rawValue?.let { barcode -> onSuccess(barcode) }
                    }
                    .addOnFailureListener { exception ->
                        onFailure(exception)
                    }
                    .addOnCompleteListener {
                        // Releases the client and the frame once the scan has finished,
                        // so the next frame can be delivered.
                        client.close()
                        imageProxy.close()
                    }
            }
        } ?: run {
            // With no media image there is nothing to scan, so both are closed at once instead of
            // waiting for a completion listener that will never be attached.
            client.close()
            imageProxy.close()
        }
    }
}
