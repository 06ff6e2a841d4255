package unnamed;

import com.mm.michat.new_message_db.ConversionBean;

/** A tap on a conversation of the message list. */
public interface OnSessionClickListener {
    void onSessionClick(ConversionBean conversionBean);
}
