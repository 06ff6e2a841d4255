/*
 * Writes a conversation's last-message line into a TextView. setDraft puts a red marker before the
 * draft, and setSummary shows the summary as it is.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/** Sets a conversation's last-message line: a draft marked as such, or the message's summary. */
public final class MessageTextHelper {
    private static final String DRAFT = "[草稿]";

    private MessageTextHelper() {
    }

    public static void setDraft(TextView view, String draft) {
        SpannableStringBuilder text = new SpannableStringBuilder(DRAFT).append(draft);
        // Colours only the marker's four characters, 0 to 4. The exclusive ends keep text added at
        // either edge uncoloured.
        text.setSpan(new ForegroundColorSpan(Color.RED), 0, DRAFT.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(text);
    }

    public static void setSummary(TextView view, String summary) {
        view.setText(summary);
    }
}
