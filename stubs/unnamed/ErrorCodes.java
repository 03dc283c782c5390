// Stand-in for a location plugin's error codes.
package unnamed;

public final class ErrorCodes {
    private static final String[] CODES = {"ACTIVITY_MISSING", "ERROR_WHILE_ACQUIRING_POSITION", "PERMISSION_DENIED", "LOCATION_SERVICES_DISABLED"};
    private static final String[] MESSAGES = {"Activity is missing.", "An unexpected error occurred while trying to acquire the device's position.", "User denied permissions to access the device's location.", "Location services are disabled."};

    public static String code(int number) {
        return CODES[number];
    }

    public static String message(int number) {
        return MESSAGES[number];
    }
}
