// Stand-in for the maker's tracking SDK: each event is logged, as its server is not here.
package com.welbelix.tracksdk;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.welbelix.tracksdk.entity.GameRoleInfo;
import com.welbelix.tracksdk.entity.InitParams;
import com.welbelix.tracksdk.entity.OrderInfo;
import com.welbelix.tracksdk.entity.UserInfo;
import com.welbelix.tracksdk.inf.SdkInitListener;

public class MkTrackSdk {
    public static final String TAG = "MkTrackSdk";
    private static MkTrackSdk instance;
    private InitParams params = new InitParams();

    public static MkTrackSdk getInstance() {
        if (instance == null) {
            instance = new MkTrackSdk();
        }
        return instance;
    }

    public void sdkInit(Activity activity, InitParams params, SdkInitListener listener) {
        if (params.gameID <= 0 || params.subGameID <= 0 || TextUtils.isEmpty(params.apiKey)) {
            listener.onInitFailed(-1, "game id, sub-game id and api key are required");
            return;
        }
        this.params = params;
        listener.onInitSuccess();
    }

    private void track(String event, String data) {
        Log.d(TAG, event + " game:" + params.gameID + "/" + params.subGameID + " " + data);
    }

    public void trackInstall(Activity activity) {
        track("install", "");
    }

    public void trackInit(Activity activity) {
        track("init", "");
    }

    public void trackLogin(Activity activity, UserInfo userInfo) {
        track("login", "user:" + userInfo.userID);
    }

    public void trackRecharge(Activity activity, OrderInfo orderInfo, GameRoleInfo role) {
        track("recharge", "order:" + orderInfo.orderId + " amount:" + orderInfo.amount + " role:" + role.serverId + "/"
                + role.serverName + "/" + role.roleId + "/" + role.roleName + "/" + role.roleLevel + "/" + role.type);
    }
}
