package unnamed;

import android.content.Context;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * The app's HTTPS host-name check: the certificate must name the host.
 */
public class SslHandler implements HostnameVerifier {

    public SslHandler(Context context) {
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return OkHostnameVerifier.INSTANCE.verify(hostname, session);
    }
}
