// Stand-in for the tracking SDK's user info.
package com.welbelix.tracksdk.entity;

public class UserInfo {
    public String userID;
}
