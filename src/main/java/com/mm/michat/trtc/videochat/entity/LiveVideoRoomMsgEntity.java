/*
 * An empty class with no fields or methods, so instances carry no data.
 */
package com.mm.michat.trtc.videochat.entity;

public class LiveVideoRoomMsgEntity {
}
