package com.mm.michat.personal.entity;

/**
 * The reply to a posted trend.
 */
public class AddTrendCallbackBean {
    public String trendid;
}
