/*
 * Stand-in for the app's business backend, devices, cabinet slots, unbind, placement, scan (issue 10).
 */
package backend;

final class DeviceApi {

    private DeviceApi() {
    }

    static void register(Backend backend) {
    }
}
