package unnamed;

import okhttp3.OkHttpClient;

/**
 * The client that every request goes through, and the debug switch for request logs.
 */
public final class HttpSettings {

    private static OkHttpClient client;
    private static boolean debug;

    private HttpSettings() {
    }

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static boolean isDebug() {
        return debug;
    }

    /** The client set by init, else the default one. */
    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = HttpDefaults.get();
        }
        return client;
    }
}
