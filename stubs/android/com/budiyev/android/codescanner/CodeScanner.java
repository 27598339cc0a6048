// Stand-in for the code-scanner library's CodeScanner (camera QR scanning): only the members this app calls.
// There is no camera here: the preview never starts and nothing is decoded; decode() hands a text to the
// callback as a scan would.
package com.budiyev.android.codescanner;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

public final class CodeScanner {

    /**
     * Only QR_CODE, unlike the library's list of all formats.
     */
    public static final List<String> ALL_FORMATS = Collections.singletonList("QR_CODE");

    private AutoFocusMode autoFocusMode = AutoFocusMode.SAFE;
    private ScanMode scanMode = ScanMode.SINGLE;
    private boolean autoFocusEnabled = true;
    private DecodeCallback decodeCallback;

    public CodeScanner(@NonNull Context context, @NonNull CodeScannerView view) {
    }

    public AutoFocusMode getAutoFocusMode() {
        return autoFocusMode;
    }

    public void setAutoFocusMode(@NonNull AutoFocusMode autoFocusMode) {
        this.autoFocusMode = autoFocusMode;
    }

    public ScanMode getScanMode() {
        return scanMode;
    }

    public void setScanMode(@NonNull ScanMode scanMode) {
        this.scanMode = scanMode;
    }

    public boolean isAutoFocusEnabled() {
        return autoFocusEnabled;
    }

    public void setAutoFocusEnabled(boolean autoFocusEnabled) {
        this.autoFocusEnabled = autoFocusEnabled;
    }

    public void setDecodeCallback(@Nullable DecodeCallback decodeCallback) {
        this.decodeCallback = decodeCallback;
    }

    /**
     * The callback is dropped, so no error ever reaches it.
     */
    public void setErrorCallback(@Nullable ErrorCallback errorCallback) {
    }

    public void startPreview() {
    }

    public void releaseResources() {
    }

    /** Delivers a scanned text to the decode callback, as the camera would. */
    public void decode(@NonNull String text) {
        if (decodeCallback != null) decodeCallback.onDecoded(new Result(text));
    }
}
