/*
 * Holds a left and a right Position, a Status value and a validity flag in final fields. Equality
 * and hashing use only left, right and meta, and each is compared null-safely through the two
 * private helpers. This lets pairs with null parts still be compared and hashed.
 */
package unnamed;

public final class ValuePair {
    /**
     * 左侧位置
     */
    private final Position left;
    /**
     * 右侧位置
     */
    private final Position right;
    /**
     * 值
     */
    private final Status meta;
    private final boolean valid;

    public ValuePair(Position left, Position right, Status meta, boolean valid) {
        this.left = left;
        this.right = right;
        this.meta = meta;
        this.valid = valid;
    }

    /**
     * Two nulls are equal, and a null against a non-null value is unequal; otherwise the result
     * comes from obj1.equals.
     */
    private static boolean equalsSafe(Object obj1, Object obj2) {
        if (obj1 == null) {
            return (obj2 == null);
        }
        return obj1.equals(obj2);
    }

    /**
     * 返回一个非空对象的哈希代码，或为零的对象，如果对象为空。
     */
    private static int hashSafe(Object obj) {
        return (obj == null) ? 0 : obj.hashCode();
    }

    /**
     * 值
     */
    public Status getMeta() {
        return meta;
    }

    /**
     * 左侧位置
     */
    public Position getLeft() {
        return left;
    }

    /**
     * 右侧位置
     */
    public Position getRight() {
        return right;
    }

    /**
     * valid is ignored, so pairs that differ only in validity compare equal. This matches hashCode,
     * which also leaves valid out.
     */
    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false without a separate check.
        if (!(obj instanceof ValuePair)) {
            return false;
        }
        ValuePair other = (ValuePair) obj;
        return equalsSafe(this.left, other.left) &&
               equalsSafe(this.right, other.right) &&
               equalsSafe(this.meta, other.meta);
    }

    public boolean isValid() {
        return valid;
    }

    /**
     * True only when right is null; left is not examined.
     */
    public boolean isRightEmpty() {
        return right == null;
    }

    @Override
    public int hashCode() {
        // XOR is symmetric, so swapping left and right gives the same hash: hashes 5 and 3 give 6
        // in either order. equals still tells such pairs apart.
        return hashSafe(left) ^ hashSafe(right) ^ hashSafe(meta);
    }

    @Override
    public String toString() {
        // meta is printed through getValue with its own null guard, while left and right rely on
        // StringBuilder.append printing null as "null".
        return new StringBuilder()
            .append("[ ")
            .append(left)
            .append(" , ")
            .append(right)
            .append(" : ")
            .append(meta == null ? "null" : meta.getValue())
            .append(" ]")
            .toString();
    }
}
