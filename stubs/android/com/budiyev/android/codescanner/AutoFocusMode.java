// Stand-in for the code-scanner library's auto focus modes.
package com.budiyev.android.codescanner;

public enum AutoFocusMode {
    SAFE, CONTINUOUS
}
