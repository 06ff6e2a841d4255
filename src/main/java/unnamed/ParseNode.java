/*
 * Marks a span of a shared char array for a parser. A start of -1 means unset, and an end of
 * Long.MAX_VALUE means the span is still open. Text is cut with the end index inclusive. close
 * fixes the end once and then notifies the parent listener, so closing a node reports upward. The
 * value getters defer to ValueNode and return NaN or 0 for other nodes.
 */
package unnamed;

public class ParseNode {
    public static int debugIndentWidth = 80;
    public static int defaultIndentStep = 2;
    public NodeListener parent;
    public long start = -1;
    /**
     * Inclusive end index. Long.MAX_VALUE marks a node not yet closed, which isClosed, close and
     * toString all test for.
     */
    public long end = Long.MAX_VALUE;
    private int depth;
    private final char[] source;

    public ParseNode(char[] source) {
        this.source = source;
    }

    public void appendIndent(StringBuilder builder, int number) {
        int i = 0;
        while (i < number) {
            builder.append(' ');
            ++i;
        }
    }

    public String describe() {
        return "";
    }

    public String describeRange(int start, int end) {
        return "";
    }

    /**
     * End is inclusive, so start 2 and end 4 gives substring(2, 5), three chars. An open node, or
     * one whose end is before start, yields only the char at start. With start still -1 the
     * substring call throws.
     */
    public String getText() {
        String content = new String(this.source);
        if (this.end != Long.MAX_VALUE && this.end >= this.start) {
            return content.substring((int) this.start, (int) this.end + 1);
        }
        return content.substring((int) this.start, (int) this.start + 1);
    }

    public ParseNode getParent() {
        return this.parent;
    }

    public String getDebugPrefix() {
        if (DebugFlags.enabled) {
            return this.getSimpleName() + " -> ";
        }
        return "";
    }

    public long getEnd() {
        return this.end;
    }

    public float getFloatValue() {
        if (this instanceof ValueNode) {
            return ((ValueNode) this).getFloatValue();
        }
        return Float.NaN;
    }

    public int getIntValue() {
        if (this instanceof ValueNode) {
            return ((ValueNode) this).getIntValue();
        }
        return 0;
    }

    public int getDepth() {
        return this.depth;
    }

    public long getStart() {
        return this.start;
    }

    public String getSimpleName() {
        String simpleName = this.getClass().toString();
        // Class.toString gives "class a.b.C", and this keeps "C".
        simpleName = simpleName.substring(simpleName.lastIndexOf('.') + 1);
        return simpleName;
    }

    public boolean isClosed() {
        return this.end != Long.MAX_VALUE;
    }

    public boolean hasStart() {
        return this.start > -1;
    }

    public boolean isStartUnset() {
        return this.start == -1;
    }

    public void setParent(NodeListener listener) {
        this.parent = listener;
    }

    /**
     * Only the first call sets end, and later calls return at once, so the parent hears about each
     * child at most once.
     */
    public void close(long end) {
        if (this.end != Long.MAX_VALUE) {
            return;
        }
        this.end = end;
        if (DebugFlags.enabled) {
            System.out.println("closing " + this.hashCode() + " -> " + this);
        }
        if (this.parent != null) {
            this.parent.onChildClosed(this);
        }
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public void setStart(long start) {
        this.start = start;
    }

    @Override
    public String toString() {
        // Open or reversed spans print as INVALID, with the full class string, instead of cutting
        // text out of the source.
        if (this.start > this.end || this.end == Long.MAX_VALUE) {
            return this.getClass() + " (INVALID, " + this.start + "-" + this.end + ")";
        }
        String arg = new String(this.source);
        arg = arg.substring((int) this.start, (int) this.end + 1);
        return this.getSimpleName() + " (" + this.start + " : " + this.end + ") <<" + arg + ">>";
    }
}
