/*
 * Callback receiving each incoming room message entity, one per onMessage call.
 */
package unnamed;

import com.mm.michat.trtc.videochat.entity.LiveVideoRoomMsgEntity;

/**
 * 房间内通用消息接收接口
 */
public interface LiveRoomMsgListener {

    void onMessage(LiveVideoRoomMsgEntity liveVideoRoomMsgEntity);
}
