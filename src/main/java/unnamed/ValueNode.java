package unnamed;

/** A node whose text is a number. */
public class ValueNode extends ParseNode {
    public ValueNode(char[] source) {
        super(source);
    }

    @Override
    public float getFloatValue() {
        return Float.parseFloat(getText());
    }

    @Override
    public int getIntValue() {
        return (int) getFloatValue();
    }
}
