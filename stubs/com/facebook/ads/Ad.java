// Stand-in for Facebook Audience Network's Ad: only what this app calls. Not the real SDK.
package com.facebook.ads;

public interface Ad {
}
