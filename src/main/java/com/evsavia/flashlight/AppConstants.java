package com.evsavia.flashlight;

/**
 * Values the older screens share.
 */
public final class AppConstants {

    /**
     * Where feedback mails go. The older version's address is not in these sources and none is
     * made up here: the list is empty, so the mail app opens with the recipient left to the user.
     */
    public static final String[] FEEDBACK_EMAILS = {};

    private AppConstants() {
    }
}
