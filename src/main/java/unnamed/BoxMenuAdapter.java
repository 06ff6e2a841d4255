/*
 * Feeds the "me" page's box menu items to MenuAdapter. The constructor passes the items along with
 * the item_boxmenu cell layout, and the four overrides return each item's id, name, img and hint
 * fields unchanged.
 */
package unnamed;

import android.content.Context;

import com.mm.michat.R;
import com.mm.michat.personal.model.PersonalListBean;

import java.util.List;

/** The "me" page's box menu: one grid cell per item. */
public class BoxMenuAdapter extends MenuAdapter<PersonalListBean.BoxmenuBean> {
    public BoxMenuAdapter(List<PersonalListBean.BoxmenuBean> items, Context context) {
        super(items, context, R.layout.item_boxmenu);
    }

    @Override
    String id(PersonalListBean.BoxmenuBean item) {
        return item.id;
    }

    @Override
    String name(PersonalListBean.BoxmenuBean item) {
        return item.name;
    }

    @Override
    String img(PersonalListBean.BoxmenuBean item) {
        return item.img;
    }

    @Override
    String hint(PersonalListBean.BoxmenuBean item) {
        return item.hint;
    }
}
