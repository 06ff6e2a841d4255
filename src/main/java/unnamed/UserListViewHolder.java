/*
 * Fills one user-list row from a UserlistInfo and wires its two taps. bind sets the avatar,
 * nickname, sex and age, and verify widgets, then gives the say-hello widget the row's position
 * and hello fields. Both taps turn the row data into an OtherUserInfoReqParam and hand it to
 * TrendNavigator: a tap on the row opens the profile, and a tap on the hello button opens the
 * chat.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mm.michat.R;
import com.mm.michat.home.entity.UserlistInfo;
import com.mm.michat.home.params.OtherUserInfoReqParam;
import com.mm.michat.home.ui.widget.UserHellowView;
import com.mm.michat.home.ui.widget.UserSexView;
import com.mm.michat.home.ui.widget.UserVerifyStatusView;

/**
 * A row of a user list: avatar, nickname, sex and age, verify status and the say-hello button.
 * Tapping the row opens the user's profile; the say-hello button opens a chat with the user.
 */
public class UserListViewHolder extends ItemViewHolder<UserlistInfo> {
    private final ImageView head;
    private final TextView nickname;
    private final UserSexView sexView;
    private final UserVerifyStatusView verifyView;
    private final UserHellowView hellowView;

    /**
     * Each view is looked up once here, so bind on a recycled row only changes what the views
     * show.
     */
    public UserListViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_userlist);
        head = findView(R.id.iv_head);
        nickname = findView(R.id.tv_nickname);
        sexView = findView(R.id.usersexview);
        verifyView = findView(R.id.userverifystatusview);
        hellowView = findView(R.id.userhellowview);
    }

    @Override
    public void bind(final UserlistInfo data) {
        ImageLoadUtil.loadAvatar(getContext(), data.headpho, head, data.isLady());
        nickname.setText(data.nickname);
        sexView.setGenderAndAgeInfo(data.sex, data.age);
        verifyView.setVerifyInfo(data.verifyIcon, data.verify_name, data.verify_color);
        // The position is read when the row is bound, not when it is tapped, so it can be stale if
        // rows move without a rebind.
        hellowView.setHellowInfo(UserHellowView.SCENE_USERLIST, getAdapterPosition(), data.hellowStyle, data.hellowMode, data.isClicked,
                data.userid, data.nickname, data.sex, data.headpho, data.hellowTxtmsg, data.beforeStr, data.afterStr);
        // A fresh listener is set on each bind so that it captures this bind's data object, not
        // the data of an earlier one.
        hellowView.setHellowClickListener(new UserHellowView.HellowClickListener() {
            @Override
            public void onAnimationEnded(int position, String extraInfo) {
            }

            @Override
            public void onHellowClicked(int position, int extraType, String userid, String nickname, String sex, String headpho, int status, String text) {
                // Writing isClicked into the row data matters because it is passed to
                // setHellowInfo again whenever this data is bound anew; setStyle(2) updates the
                // widget that is already on screen.
                data.isClicked = 2;
                hellowView.setStyle(2);
                TrendNavigator.openChat(getContext(), userInfo(data));
            }
        });
        itemView.setOnClickListener(v -> TrendNavigator.openUserInfo(getContext(), userInfo(data)));
    }

    /**
     * Gson builds a new OtherUserInfoReqParam on every tap, so the opened screen never holds the
     * same object as the row data.
     */
    private static OtherUserInfoReqParam userInfo(UserlistInfo data) {
        return new Gson().fromJson(data.convertToOtherUserInfo(), OtherUserInfoReqParam.class);
    }
}
