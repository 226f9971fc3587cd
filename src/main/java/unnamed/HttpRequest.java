package unnamed;

/**
 * Starts a request to a path under Url.baseUrl (or a full address): get() sends a GET, the
 * others a POST form.
 */
public final class HttpRequest {

    private HttpRequest() {
    }

    public static RequestBuilder get(String url) {
        return new RequestBuilder("GET", url);
    }

    public static RequestBuilder post(String url) {
        return new RequestBuilder("POST", url);
    }

    public static RequestBuilder create(String url) {
        return post(url);
    }

    public static RequestBuilder request(String url) {
        return post(url);
    }

    public static RequestBuilder newRequestBuilder(String url) {
        return post(url);
    }

    public static RequestBuilder newHttpRequestBuilder(String url) {
        return post(url);
    }
}
