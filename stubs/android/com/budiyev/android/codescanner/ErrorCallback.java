// Stand-in for the code-scanner library's camera error callback.
package com.budiyev.android.codescanner;

import androidx.annotation.NonNull;

public interface ErrorCallback {
    void onError(@NonNull Throwable error);
}
