package unnamed;

/** Tells a menu link's kind: a web page, or a link inside the app. */
public final class UrlHelper {
    public static final String WEB = "web";
    public static final String IN_APP = "in";

    private UrlHelper() {
    }

    public static String parse(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://")) ? WEB : IN_APP;
    }
}
