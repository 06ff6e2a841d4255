/*
 * Declares the contract for a live video room controller using Tencent's TXCloudVideoView and IM
 * message types. It covers publishing or joining a room, local and remote video previews,
 * microphone, camera and speaker toggles, beauty settings, and in-room messaging. State is read
 * through getState as one of the three STATE constants. Outcomes come back through ResultCallback
 * and incoming room messages through LiveRoomMsgListener. The Activity and the beauty view are
 * supplied through setters rather than at construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.faceunity.ui.MyBeautyControlView;
import com.mm.michat.chat.entity.ChatMessage;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.rtmp.ui.TXCloudVideoView;

public interface TrtcVideoController {

    /**
     * 空闲状态
     */
    int STATE_IDLE = 0x00000000;

    /**
     * 推流状态
     */
    int STATE_RUNNING = 0x00000001;

    /**
     * 暂停状态
     */
    int STATE_PAUSED = 0x00000002;

    /**
     * 结果状态回调
     */
    public interface ResultCallback {

        /**
         * 回调成功
         */
         void onSuccess();

        /**
         * 回调失败
         * @param errCode
         * @param errInfo
         */
         void onError(int errCode, String errInfo);
    }

    /**
     * 获取推流状态
     */
    int getState();


    /**
     * Returns an int; the arguments combine credentials (appId, bizId, userSig), room identity
     * (userId, roomId, title, coverUrl, roomType), audioQuality and four string settings:
     * beautyParam, madvantageParam, adWinParam and rewardParam.
     */
    int startPublish(String appId, int bizId, String userSig, int userId,
                     String roomId, String title, String coverUrl, int roomType, int audioQuality,
                     String beautyParam,String madvantageParam,String adWinParam,String rewardParam);

    void startRemoteView(String userId, TXCloudVideoView view);

    /**
     * 初始化
     * */
    void init();


    void pause();

    /**
     * 释放
     * */
    void destroy();

    /**
     * 注册消息回调
     * */
    void setRoomListener(LiveRoomMsgListener onRoomListener);

    /**
     * 注册响应状态回调
     * */
    void setCallback(ResultCallback callback);

    void bindActivity(Activity activity);


    void sendMessage(V2TIMMessage v2TIMMessage, ChatMessage chatMessage);

    void exitRoom();

    /**
     * 打开麦克风
     * @param isMicOpen true:打开 false 关闭
     */
    void setMicEnabled(boolean isMicOpen);


    /**
     * 打开或关闭摄像头
     * @param isCameraOpen true:打开 false 关闭
     */
    void setCameraEnabled(boolean isCameraOpen);

    /**
     * 摄像头翻转
     */
    void switchCamera();

    void setBeautyView(MyBeautyControlView mBeautyControl);

    void setRole(int roleType);

    /**
     * Takes its own ResultCallback, separate from the one registered through setCallback; appId is
     * an int here but a String in startPublish.
     */
    void joinRoom(int appId, String roomId, String userSig, ResultCallback resultCallback);

    void initRecorder(Context activity);

    void startRemotePreview(boolean b, TXCloudVideoView remoteVideoViewSmall, Context context);

    void startLocalPreview(boolean b, TXCloudVideoView localVideoViewSmall, Context context);

    void setSpeakerOn(boolean on);

    /**
     * Counterpart to startRemoteView, keyed by the same user id string.
     */
    void stopRemoteView(String userId);

    void startPreview();
    void stopPreview();

    /**
     * Takes the same listener type as setRoomListener, so both registrations receive
     * LiveVideoRoomMsgEntity objects.
     */
    void setMessageListener(LiveRoomMsgListener messageCallback);

    void setMirror(boolean mirror);

    void reportError(int code, String msg);

    void notifyStatus(int text, int state, String s);
}
