package unnamed;

import com.mm.michat.new_message_db.ConversionBean;

/** A long press on a conversation of the message list. */
public interface OnSessionLongClickListener {
    void onSessionLongClick(ConversionBean conversionBean);
}
