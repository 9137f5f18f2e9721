// Stand-in for Facebook Audience Network's AdError: only what this app calls. Not the real SDK.
package com.facebook.ads;

public class AdError {
    private final String message;

    AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
