// Stand-in for the decoded result the code-scanner library hands over: its text only.
package com.budiyev.android.codescanner;

public final class Result {
    private final String text;

    public Result(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
