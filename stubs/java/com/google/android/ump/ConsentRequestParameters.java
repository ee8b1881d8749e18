// Stand-in for Google's User Messaging Platform (UMP, not served): the parameters of a consent info
// request (the app sends the defaults).
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
