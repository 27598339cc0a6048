// Stand-in for Firebase Cloud Messaging's client (com.google.firebase:firebase-messaging): only the member this app calls.
// The served SDK asks Google Play services and Google's servers for the token, which can't be had here; this one hands
// out a token of the same form at once, one for the app's process, as the service keeps one for an installation. No
// message is delivered through it.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.security.SecureRandom;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";

    private String token;

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** The registration token: an installation id and the registration, as "id:APA91b..." in the service's form. */
    public synchronized Task<String> getToken() {
        if (token == null) token = random(22) + ":APA91b" + random(134);
        return Tasks.forResult(token);
    }

    private static String random(int length) {
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) sb.append(ALPHABET.charAt(random.nextInt(ALPHABET.length())));
        return sb.toString();
    }
}
