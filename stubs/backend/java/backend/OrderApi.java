/*
 * Stand-in for the app's business backend, orders and overdue rentals (issue 14).
 */
package backend;

final class OrderApi {

    private OrderApi() {
    }

    static void register(Backend backend) {
    }
}
