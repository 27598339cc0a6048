// Stand-in for the code-scanner library's decode callback.
package com.budiyev.android.codescanner;

import androidx.annotation.NonNull;

public interface DecodeCallback {
    void onDecoded(@NonNull Result result);
}
