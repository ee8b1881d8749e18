package app.flashlight.core;

/**
 * Names of the analytics events the magnifier builds.
 */
public final class AnalyticsEventFactory {

    private AnalyticsEventFactory() {
    }

    /** Logged each time the camera (and storage) permission is refused. */
    public static String createPermissionDeniedEvent() {
        return "MagnifierScr_CameraPermission_Cancel";
    }
}
