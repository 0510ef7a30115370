/*
 * Checks that a target package is installed, binds to its service and waits for the connection,
 * then wraps the binder in an OuidServiceProxy. The proxy is asked for a token, passing this app's
 * package name and the SHA-1 of its first signing certificate. getOperatorType reads
 * connection.remote, which only isNetworkReady sets, so a successful isNetworkReady must come
 * first unless a token is already cached. The app id and signature hash are cached per instance
 * once computed.
 */
package app.auth;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.concurrent.CountDownLatch;

/**
 * Binds to a service in another package by package, class and action, then reads a token through
 * it. Availability and token are static, so every instance shares them; each connection waits
 * on its own latch.
 */
public abstract class AbstractIdentityClient implements OperatorChecker {

    public final String packageName;
    public final String className;
    public final String action;
    public final String descriptor;

    public String appId;
    public String signatureHash;

    public BindingConnection connection;

    /**
     * Once checked is true, isSimReady returns this value for every instance without querying the
     * package manager again.
     */
    public static boolean available;
    public static boolean checked;

    /**
     * Shared by all instances; once non-empty, getOperatorType returns it without touching any
     * connection.
     */
    public static String token;

    public AbstractIdentityClient(String packageName, String className, String action, String descriptor) {
        this.packageName = packageName;
        this.className = className;
        this.action = action;
        this.descriptor = descriptor;
    }

    @Override
    public boolean isSimReady(Context ctx) {
        if (checked) return available;
        if (ctx != null && !TextUtils.isEmpty(packageName)) {
            try {
                PackageInfo info = ctx.getPackageManager().getPackageInfo(packageName, 0);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // On API 28+ the result is returned without being cached
                    return info != null && info.getLongVersionCode() >= 1L;
                }
                // Below API 28 the int versionCode is used; any installed version of 1 or higher
                // counts as available, and the result is cached.
                available = info != null && info.versionCode >= 1;
            } catch (Throwable ignored) {
                return false;
            }
        } else {
            // A null context or empty package name is cached as unavailable, so a later call with
            // a valid context still returns false.
            available = false;
        }
        checked = true;
        return available;
    }

    @Override
    public boolean isNetworkReady(Context ctx) {
        if (ctx == null) return false;
        if (TextUtils.isEmpty(packageName)) return false;
        // The connection and its one-shot latch are created once per instance and reused by later
        // calls.
        if (connection == null) {
            BindingConnection conn = new BindingConnection();
            conn.descriptor = descriptor;
            conn.connectedLatch = new CountDownLatch(1);
            connection = conn;
        }
        Intent it = new Intent();
        // Without a class name the intent names only the package, so the system resolves the
        // service from the package and action.
        if (TextUtils.isEmpty(className)) it.setPackage(packageName);
        else it.setComponent(new ComponentName(packageName, className));
        if (!TextUtils.isEmpty(action)) it.setAction(action);
        BindingConnection conn = connection;
        // An existing proxy means an earlier bind completed, so no second bind is made.
        if (conn.remote != null) return true;
        try {
            boolean flag = ctx.bindService(it, conn, Context.BIND_AUTO_CREATE);
            if (!flag) return false;
            // Waits with no timeout until onServiceConnected counts the latch down; connection
            // callbacks arrive on the main thread, so calling this from the main thread would
            // never return.
            conn.connectedLatch.await();
            IBinder binder = conn.binder;
            String serviceDescriptor = conn.descriptor;
            OuidServiceProxy proxy;
            if (binder == null) {
                proxy = null;
            } else {
                // queryLocalInterface returns an object only when the service lives in this
                // process; otherwise the binder is wrapped in a new proxy carrying the descriptor.
                IInterface iInterface = binder.queryLocalInterface(serviceDescriptor);
                if (iInterface instanceof OuidServiceProxy) {
                    proxy = (OuidServiceProxy) iInterface;
                } else {
                    proxy = new OuidServiceProxy();
                    proxy.binder = binder;
                    proxy.descriptor = serviceDescriptor;
                }
            }
            conn.remote = proxy;
            return flag;
        } catch (Throwable ignored) {
            return false;
        }
    }

    @Override
    public final String getOperatorType(Context ctx) {
        if (!TextUtils.isEmpty(token)) return token;
        if (connection == null) return token;
        OuidServiceProxy remote = connection.remote;
        if (remote == null) return token;
        try {
            if (TextUtils.isEmpty(appId)) {
                appId = AuthHelper.getInstance().getPackageName(ctx);
            }

            token = remote.getOuid(appId, getSignatureHash(ctx));

            if (!TextUtils.isEmpty(token)) {
                // The connection is released only after a non-empty token is received, since later
                // calls return the cached token.
                ctx.unbindService(connection);
            }
        } catch (Throwable ignored) {
        }
        return token;
    }

    public final String getSignatureHash(Context ctx) {
        if (!TextUtils.isEmpty(signatureHash)) {
            return signatureHash;
        }
        try {
            if (TextUtils.isEmpty(appId)) {
                appId = AuthHelper.getInstance().getPackageName(ctx);
            }
            appId = appId;
            PackageInfo pi = ctx.getPackageManager().getPackageInfo(appId, PackageManager.GET_SIGNATURES);
            Signature[] signs = pi.signatures;
            if (signs != null && signs.length > 0) {
                // Only the first signer is hashed; if anything fails, signatureHash stays empty
                // and the next call tries again.
                MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
                byte[] digest = messageDigest.digest(signs[0].toByteArray());
                StringBuilder builder = new StringBuilder();
                for (byte b : digest) {
                    // OR-ing with 0x100 forces three hex digits so substring(1,3) yields a
                    // zero-padded byte, for example 0x0A gives "10a", then "0a".
                    String hex = Integer.toHexString(b & 0xFF | 0x100).substring(1, 3);
                    builder.append(hex);
                }
                signatureHash = builder.toString();
            }
        } catch (Throwable ignored) {
        }
        return signatureHash;
    }
}
