/*
 * Stand-in for the app's business backend, service providers, partners and sales channels (issue 13).
 */
package backend;

final class ProviderApi {

    private ProviderApi() {
    }

    static void register(Backend backend) {
    }
}
