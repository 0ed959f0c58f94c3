// Stand-in for the tracking SDK's game role info.
package com.welbelix.tracksdk.entity;

public class GameRoleInfo {
    public String serverId;
    public String serverName;
    public String roleId;
    public String roleName;
    public String roleLevel;
    public String type;
}
