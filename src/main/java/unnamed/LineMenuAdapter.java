/*
 * Adapts the me page's line menu items to MenuAdapter by passing the item_linemenu row layout and
 * reading id, name, picture and hint straight from each item's public fields.
 */
package unnamed;

import android.content.Context;

import com.mm.michat.R;
import com.mm.michat.personal.model.PersonalListBean;

import java.util.List;

/** The "me" page's line menus: one full-width row per item. */
public class LineMenuAdapter extends MenuAdapter<PersonalListBean.LinemenuBean> {
    /**
     * The list and context are handed to MenuAdapter unchanged.
     */
    public LineMenuAdapter(List<PersonalListBean.LinemenuBean> items, Context context) {
        super(items, context, R.layout.item_linemenu);
    }

    @Override
    String id(PersonalListBean.LinemenuBean item) {
        return item.id;
    }

    @Override
    String name(PersonalListBean.LinemenuBean item) {
        return item.name;
    }

    @Override
    String img(PersonalListBean.LinemenuBean item) {
        return item.img;
    }

    @Override
    String hint(PersonalListBean.LinemenuBean item) {
        return item.hint;
    }
}
