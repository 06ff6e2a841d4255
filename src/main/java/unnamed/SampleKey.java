package unnamed;

/** Names a set of samples in a track's sample index map. */
public class SampleKey {
}
