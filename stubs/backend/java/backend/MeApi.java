/*
 * Stand-in for the app's business backend, Me tab and account settings (issue 8).
 */
package backend;

final class MeApi {

    private MeApi() {
    }

    static void register(Backend backend) {
    }
}
