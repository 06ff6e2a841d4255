/*
 * Builds and sends a text conversation with one user. beforeCreate reads the user id and the other
 * user's info from the intent. initView gives the list an adapter that draws one message per row,
 * and initData fills it from the local record for that user. A send goes to the server first. Only
 * in its success callback is the message built from the server's reply, stored, written as the
 * conversation's last message, appended to the list and the input cleared.
 */
package com.jalvalia.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mm.michat.R;
import com.mm.michat.chat.entity.ChatMessage;
import com.mm.michat.common.widget.LinearLayoutManagerWrapper;
import com.mm.michat.home.params.OtherUserInfoReqParam;

import java.util.Collections;

import butterknife.BindView;
import butterknife.OnClick;
import unnamed.ApiCallback;
import unnamed.BaseArrayAdapter;
import unnamed.ChatRecordStore;
import unnamed.ConversationManager;
import unnamed.HttpApi;
import unnamed.IntentKeys;
import unnamed.ItemViewHolder;
import unnamed.JsonUtil;
import unnamed.StringUtils;
import unnamed.ToastUtils;

/**
 * 聊天页：与一个用户的文字消息，输入框和发送按钮。发出的消息经服务器后存入聊天记录和会话列表。
 */
public class PlpChatActivity extends PlpBaseActivity {
    @BindView(R.id.rv_chat)
    public RecyclerView rvChat;
    @BindView(R.id.et_input)
    public EditText etInput;
    @BindView(R.id.tv_send)
    public TextView tvSend;

    private String userid = "";
    private OtherUserInfoReqParam otherUserInfo;
    private BaseArrayAdapter<ChatMessage> adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.plp_activity_chat;
    }

    @Override
    public void beforeCreate(Bundle savedInstanceState) {
        // Read before the title bar is made, since it shows the title: the user's name or id.
        userid = getIntent().getStringExtra(IntentKeys.USER_ID);
        otherUserInfo = getIntent().getParcelableExtra(IntentKeys.OTHER_USER_INFO);
        // A missing extra becomes a fresh OtherUserInfoReqParam, so the later reads of nickname
        // and the photo fields never go through null.
        if (otherUserInfo == null) {
            otherUserInfo = new OtherUserInfoReqParam();
        }
        setTitle(StringUtils.isEmpty(otherUserInfo.nickname) ? userid : otherUserInfo.nickname);
    }

    @Override
    public void initView() {
        rvChat.setLayoutManager(new LinearLayoutManagerWrapper(this));
        adapter = new BaseArrayAdapter<ChatMessage>(this) {
            @Override
            public ItemViewHolder<ChatMessage> onCreateItemHolder(ViewGroup parent, int viewType) {
                // bind casts the row's root view to TextView, so plp_item_chat_message must have a
                // TextView as its root.
                return new ItemViewHolder<ChatMessage>(parent, R.layout.plp_item_chat_message) {
                    @Override
                    public void bind(ChatMessage message) {
                        ((TextView) itemView).setText(message.content);
                    }
                };
            }
        };
        rvChat.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The whole stored record is added at once, then the list scrolls to its last entry.
        adapter.addAll(ChatRecordStore.list(userid));
        rvChat.scrollToPosition(adapter.getCount() - 1);
    }

    @OnClick(R.id.tv_send)
    public void onViewClicked(View view) {
        // The text is trimmed, so input of only spaces is dropped; the trimmed text is what is
        // sent and stored.
        final String content = etInput.getText().toString().trim();
        if (content.isEmpty()) {
            return;
        }
        // Nothing is stored or shown until the server accepts the message. On failure only a toast
        // appears and the input keeps its text.
        new HttpApi().sendMessage(userid, content, new ApiCallback<String>() {
            @Override
            public void onSuccess(String body) {
                // The message takes the id and time the server returned, so the local record and
                // the conversation entry carry the server's values.
                JsonObject data = JsonUtil.parse(body).getData();
                ChatMessage message = new ChatMessage();
                message.msgid = data.get("msgid").getAsString();
                message.userid = userid;
                message.content = content;
                message.time = data.get("time").getAsLong();
                ChatRecordStore.add(message);
                // The small photo is used unless it is empty; then the full photo is used.
                String head = StringUtils.isEmpty(otherUserInfo.smallheadpho) ? otherUserInfo.headpho : otherUserInfo.smallheadpho;
                ConversationManager.getInstance().saveLastMessage(userid, otherUserInfo.nickname, head, content, message.time);
                // The message is appended as a one-item list, then the list scrolls to it so it is
                // visible.
                adapter.addAll(Collections.singletonList(message));
                rvChat.scrollToPosition(adapter.getCount() - 1);
                etInput.setText("");
            }

            @Override
            public void onFail(int code, String errorMsg) {
                ToastUtils.show(errorMsg);
            }
        });
    }
}
