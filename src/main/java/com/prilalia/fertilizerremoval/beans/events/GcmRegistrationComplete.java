/*
 * An event that carries the push registration token, set once at construction.
 */
package com.prilalia.fertilizerremoval.beans.events;

public class GcmRegistrationComplete {
    private final String token;

    public GcmRegistrationComplete(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
