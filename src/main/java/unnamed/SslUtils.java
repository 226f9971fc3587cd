/*
 * Builds the TLS settings OkHttp needs from the platform's default trust store. It returns a trust
 * manager and a socket factory built on that manager, together in SslParams.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TLS socket factory and trust manager for OkHttp, trusting the system's certificate authorities.
 */
public final class SslUtils {

    private SslUtils() {
    }

    public static class SslParams {
        public SSLSocketFactory sslSocketFactory;
        public X509TrustManager trustManager;
    }

    public static SslParams getSslParams() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default certificate authorities.
            factory.init((KeyStore) null);
            SslParams params = new SslParams();
            // If more than one X509 manager is returned, the last one found is kept.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    params.trustManager = (X509TrustManager) manager;
                }
            }
            SSLContext context = SSLContext.getInstance("TLS");
            // Only the chosen trust manager is installed; with null key managers the client
            // presents no certificate of its own.
            context.init(null, new TrustManager[]{params.trustManager}, null);
            params.sslSocketFactory = context.getSocketFactory();
            return params;
        } catch (GeneralSecurityException e) {
            // Setup failures are rethrown unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
