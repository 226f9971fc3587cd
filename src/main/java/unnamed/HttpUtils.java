package unnamed;

/**
 * Installs the host-name check that the default client uses.
 */
public final class HttpUtils {

    static SslHandler sslHandler;

    private HttpUtils() {
    }

    public static void ssl(SslHandler handler) {
        sslHandler = handler;
    }
}
