/*
 * Stand-in for the app's business backend, merchants and maps (issue 12).
 */
package backend;

final class MerchantApi {

    private MerchantApi() {
    }

    static void register(Backend backend) {
    }
}
