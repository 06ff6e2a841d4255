package unnamed;

/** Made by each video trend row; it holds nothing the row uses yet. */
public class TrendVideoHelper {
}
