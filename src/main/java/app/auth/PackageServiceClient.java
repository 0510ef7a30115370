/*
 * Concrete identity client that adds nothing beyond its constructor.
 */
package app.auth;

public final class PackageServiceClient extends AbstractIdentityClient {

    public PackageServiceClient(String packageName, String className, String action, String descriptor) {
        super(packageName, className, action, descriptor);
    }
}
