/*
 * An immutable line and column pair, compared by value.
 */
package unnamed;

/** A place in a text: its line and column. */
public final class Position {
    private final int line;
    private final int column;

    public Position(int line, int column) {
        this.line = line;
        this.column = column;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Position && ((Position) obj).line == line && ((Position) obj).column == column;
    }

    @Override
    public int hashCode() {
        return 31 * line + column;
    }

    @Override
    public String toString() {
        return line + ":" + column;
    }
}
