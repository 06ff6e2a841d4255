package unnamed;

/** A node that holds other nodes; each child tells it when it closes. */
public class NodeListener extends ParseNode {
    public NodeListener(char[] source) {
        super(source);
    }

    /** Called once by each child as it closes; a container that needs its children overrides it. */
    public void onChildClosed(ParseNode child) {
    }
}
