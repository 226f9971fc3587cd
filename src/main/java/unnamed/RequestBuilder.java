package unnamed;

/**
 * HttpRequestBuilder under the name some screens use; HttpRequest hands out this type so that
 * both names take its result.
 */
public class RequestBuilder extends HttpRequestBuilder {

    public RequestBuilder(String method, String url) {
        super(method, url);
    }
}
