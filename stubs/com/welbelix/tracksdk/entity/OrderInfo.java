// Stand-in for the tracking SDK's order info.
package com.welbelix.tracksdk.entity;

public class OrderInfo {
    public String orderId;
    public int amount;
}
