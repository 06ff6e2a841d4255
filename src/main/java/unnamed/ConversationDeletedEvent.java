package unnamed;

/** Posted when a conversation and its messages were deleted, by the peer's user id. */
public class ConversationDeletedEvent {
    public final String conversationId;

    public ConversationDeletedEvent(String conversationId) {
        this.conversationId = conversationId;
    }
}
