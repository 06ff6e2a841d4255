package unnamed;

/** Makes a BannerViewHolder for each MZBannerView page. */
public interface ViewHolderCreator<VH extends BannerViewHolder> {
    VH createViewHolder();
}
