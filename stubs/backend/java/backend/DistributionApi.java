/*
 * Stand-in for the app's business backend, device distribution, recycling, transfer records, maintenance, replacement power banks (issue 11).
 */
package backend;

final class DistributionApi {

    private DistributionApi() {
    }

    static void register(Backend backend) {
    }
}
