// Stand-in for the tracking SDK's init parameters.
package com.welbelix.tracksdk.entity;

public class InitParams {
    public int gameID;
    public int subGameID;
    public String apiKey;
}
