/*
 * Builds the OkHttpClient that HttpSettings.getClient falls back to when init was never called.
 * get sets the transport settings and the optional host check. It also registers intercept, which
 * adds the stored token to every outgoing request and logs each call's method, URL and status code
 * while debug is on.
 */
package unnamed;

import android.text.TextUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The default client: 10 s timeouts, SslUtils' trust, HttpUtils' host check, and the stored
 * user's token in a "token" header on every request.
 */
public final class HttpDefaults {

    private HttpDefaults() {
    }

    public static OkHttpClient get() {
        SslUtils.SslParams sslParams = SslUtils.getSslParams();
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .sslSocketFactory(sslParams.sslSocketFactory, sslParams.trustManager)
                .addInterceptor(HttpDefaults::intercept);
        // When HttpUtils.ssl was never called, OkHttp's default hostname verifier stays in place.
        // A handler installed after get has run does not change clients that were already built.
        if (HttpUtils.sslHandler != null) {
            builder.hostnameVerifier(HttpUtils.sslHandler);
        }
        return builder.build();
    }

    private static Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String token = UserSession.getJwt();
        // A null or empty token leaves the request unchanged rather than sending an empty header.
        // header() replaces any "token" header the caller already set.
        if (!TextUtils.isEmpty(token)) {
            request = request.newBuilder().header("token", token).build();
        }
        Response response = chain.proceed(request);
        // Logging runs after proceed so that the status code is known. The debug flag is read on
        // each request, so setDebug takes effect without rebuilding the client.
        if (HttpSettings.isDebug()) {
            Logger.d("RxHttp", request.method() + " " + request.url() + " -> " + response.code());
        }
        return response;
    }
}
