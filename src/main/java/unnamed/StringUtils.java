package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    /** Also takes the text of an EditText. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /** The number in the text, or 0 when it holds none. */
    public static long parseLong(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Length in full-width units: a CJK character counts one, any other character half. */
    public static int getTextLength(String text) {
        int halves = 0;
        for (int i = 0; i < text.length(); i++) {
            halves += text.charAt(i) > 0xff ? 2 : 1;
        }
        return (halves + 1) / 2;
    }

    /** A user's text without the blanks at both ends; "" for none. */
    public static String filterText(String text) {
        return text == null ? "" : text.trim();
    }

    /** URL-encodes a text for a request parameter. */
    public static String encodeText(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    /**
     * Shows a verified name on its label in the given colour, or hides the label when there is no
     * name.
     */
    public static void setVerifyLabel(Context context, String name, String color, TextView label) {
        if (isEmpty(name)) {
            label.setVisibility(View.GONE);
            return;
        }
        label.setVisibility(View.VISIBLE);
        label.setText(name);
        if (!isEmpty(color)) {
            int value = Color.parseColor(color);
            Drawable background = label.getBackground();
            if (background instanceof GradientDrawable) {
                ((GradientDrawable) background.mutate()).setColor(value);
            } else {
                label.setBackgroundColor(value);
            }
        }
    }
}
