package unnamed;

import android.content.Context;
import android.view.View;

/** Makes and fills the view of one MZBannerView page. */
public interface BannerViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
