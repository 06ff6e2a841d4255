package unnamed;

/** Posted when a conversation and its messages were deleted, by the peer's user id. */
public class ConversationDeletedEvent {
    private final String conversationId;

    public ConversationDeletedEvent(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getConversationId() {
        return conversationId;
    }
}
