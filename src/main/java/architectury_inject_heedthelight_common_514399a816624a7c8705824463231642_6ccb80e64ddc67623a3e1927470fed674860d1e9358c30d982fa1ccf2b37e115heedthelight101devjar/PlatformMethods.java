/*
 * Reports the current platform target as a fixed string, so callers always receive fabric.
 */
package architectury_inject_heedthelight_common_514399a816624a7c8705824463231642_6ccb80e64ddc67623a3e1927470fed674860d1e9358c30d982fa1ccf2b37e115heedthelight101devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
