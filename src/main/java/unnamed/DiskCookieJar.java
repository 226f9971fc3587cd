/*
 * Stores cookies in a CookieJar, one file per request host in dir, with one cookie string per
 * line. Each save reads the host's file, replaces cookies with the same name, domain and path, and
 * rewrites the whole file. Loading parses the lines, skips unparsable and expired ones, and
 * returns those matching the URL. Both entry points are synchronized, so this instance's
 * read-modify-write steps don't interleave.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * Keeps cookies in files under a folder, one file per host, one Set-Cookie line per cookie.
 * Expired cookies are dropped.
 */
public class DiskCookieJar implements CookieJar {

    private final File dir;

    public DiskCookieJar(File dir) {
        this.dir = dir;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // Starts from what is on disk now; because expired cookies are already left out, this
        // rewrite also removes them from the file.
        List<Cookie> stored = load(url);
        for (Cookie cookie : cookies) {
            for (Iterator<Cookie> it = stored.iterator(); it.hasNext(); ) {
                Cookie old = it.next();
                // Name, domain and path together identify a cookie; a new value for the same name
                // on another path is kept alongside the old one.
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain()) && old.path().equals(cookie.path())) {
                    it.remove();
                }
            }
            stored.add(cookie);
        }
        // Creates the folder on first save; the result is not checked, and a failure shows up as
        // the IOException below.
        dir.mkdirs();
        // Files are keyed by url.host(), so a cookie for domain example.com received from
        // a.example.com is written only to file "a.example.com". A request to b.example.com reads
        // "b.example.com" and does not see it.
        try (BufferedSink sink = Okio.buffer(Okio.sink(new File(dir, url.host())))) {
            for (Cookie cookie : stored) {
                sink.writeUtf8(cookie.toString()).writeUtf8("\n");
            }
        } catch (IOException e) {
            // A failed write is only logged; the file may be left partly written.
            Logger.d("DiskCookieJar", "cookies not saved: " + e);
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        for (Cookie cookie : load(url)) {
            // Cookie.matches checks domain, path and the secure flag against this URL.
            if (cookie.matches(url)) {
                matching.add(cookie);
            }
        }
        return matching;
    }

    private List<Cookie> load(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        File file = new File(dir, url.host());
        // A host with no file yet simply has no cookies.
        if (!file.isFile()) {
            return cookies;
        }
        long now = System.currentTimeMillis();
        try (BufferedSource source = Okio.buffer(Okio.source(file))) {
            for (String line; (line = source.readUtf8Line()) != null; ) {
                // Lines that do not parse return null and are skipped.
                Cookie cookie = Cookie.parse(url, line);
                // A cookie stored without an expiry parses with OkHttp's far-future maximum date,
                // so it passes this check and survives restarts.
                if (cookie != null && cookie.expiresAt() > now) {
                    cookies.add(cookie);
                }
            }
        } catch (IOException e) {
            Logger.d("DiskCookieJar", "cookies not read: " + e);
        }
        return cookies;
    }
}
