package unnamed;

/** Makes a plain message text ready for Html.fromHtml, keeping its line breaks. */
public final class HtmlFormatter {
    private HtmlFormatter() {
    }

    public static String format(String text) {
        return text == null ? "" : text.replace("\r\n", "<br>").replace("\n", "<br>");
    }
}
