/*
 * Stand-in for the app's business backend, home dashboard, statistics, reports, push messages (issue 9).
 */
package backend;

final class HomeApi {

    private HomeApi() {
    }

    static void register(Backend backend) {
    }
}
