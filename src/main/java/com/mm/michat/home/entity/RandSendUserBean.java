package com.mm.michat.home.entity;

/**
 * Users met through a random greeting.
 */
public class RandSendUserBean {
    public static class RandSendUser {
        public String nickname;
        public String usernum;
        public String smallheadpho;
    }
}
