// Stand-in for Google Pay (play-services-wallet, not served by the registry): only the members this app calls;
// Google Pay is never ready here and a payment request always fails (unpaid).
package com.google.android.gms.wallet;

import android.app.Activity;
import com.google.android.gms.tasks.Task;

public final class AutoResolveHelper {
    /**
     * Does nothing here; the library delivers the task's result to onActivityResult.
     */
    public static <T> void resolveTask(Task<T> task, Activity activity, int requestCode) {
    }
}
