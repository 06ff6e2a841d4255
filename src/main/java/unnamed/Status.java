/*
 * Wraps one string for a ValuePair and compares by that string. Two Status objects are equal when
 * both values are null or the values are equal, and equal ones share a hashCode, so they work as
 * map keys.
 */
package unnamed;

/** The value a ValuePair carries. */
public final class Status {
    private final String value;

    public Status(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Status && (value == null ? ((Status) obj).value == null : value.equals(((Status) obj).value));
    }

    @Override
    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }
}
