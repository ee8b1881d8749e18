package app.util.key;

import androidx.annotation.RequiresApi;

import app.checks.KeyChecks;

@RequiresApi
public final class ApiVersionedKey extends VersionedKey {
    public ApiVersionedKey(String str, int major, int minor) {
        super(str, major, minor);
        // Runs only after the superclass constructor has stored str, major and minor.
        KeyChecks.check(str, major, minor);
    }
}
