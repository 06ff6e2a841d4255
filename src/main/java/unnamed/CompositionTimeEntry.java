package unnamed;

/** A run of samples that share one composition time offset. */
public class CompositionTimeEntry {
}
