// Stand-in for Login with Amazon (com.amazon.identity.auth.device), which no registry serves.
// It holds only the members the app calls, so that the code runs; it signs no one in.
// Java, as in the library, so that Kotlin callers see platform types.
package com.amazon.identity.auth.device.api.authorization;

public class AuthCancellation {
    private final String description;

    public AuthCancellation(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
