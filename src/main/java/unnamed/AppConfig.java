package unnamed;

/**
 * App-wide settings. The API address comes from the system property cdq.baseUrl, by default the
 * replacement server on this machine.
 */
public final class AppConfig {

    private static final AppConfig INSTANCE = new AppConfig();

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public String getBaseUrl() {
        return System.getProperty("cdq.baseUrl", "http://127.0.0.1:8360/");
    }
}
