/*
 * Stand-in for the app's business backend, advertising (issue 16).
 */
package backend;

final class AdApi {

    private AdApi() {
    }

    static void register(Backend backend) {
    }
}
