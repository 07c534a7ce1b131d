/*
 * Stand-in for the app's business backend, wallet, withdrawals and SIM fees (issue 15).
 */
package backend;

final class WalletApi {

    private WalletApi() {
    }

    static void register(Backend backend) {
    }
}
