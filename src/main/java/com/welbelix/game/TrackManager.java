/*
 * Sends install, launch, login and recharge events to a tracking SDK. Init keeps the activity in a
 * static field, reads the game ID, sub-game ID and API key from config and starts SDK init. On
 * success it records an install only on first open, then launch, then login. trackLogin and
 * trackPay also use the stored activity, so Init must have run first.
 */
package com.welbelix.game;

import android.app.Activity;
import android.util.Log;

import com.welbelix.tracksdk.MkTrackSdk;
import com.welbelix.tracksdk.entity.GameRoleInfo;
import com.welbelix.tracksdk.entity.InitParams;
import com.welbelix.tracksdk.entity.OrderInfo;
import com.welbelix.tracksdk.entity.UserInfo;
import com.welbelix.tracksdk.inf.SdkInitListener;
import com.welbelix.tracksdk.util.UsStatUtil;

import java.util.UUID;

public class TrackManager {
    private static TrackManager instance;
    /**
     * Static, so the init callback and later track calls all see the activity from the last Init.
     */
    private static Activity mActivity;
    private static final String TAG = "jz";


    public static TrackManager getInstance() {
        if (instance == null) {
            instance = new TrackManager();
        }
        return instance;
    }

    public void Init(Activity activity) {
        TrackManager.mActivity = activity;
        // A null activity returns before any config read or SDK call.
        if(TrackManager.mActivity == null) {
            Log.d(TAG,"activity 为空");
            return;
        }
        InitParams params = new InitParams();
        // Integer.valueOf throws NumberFormatException if the config value is null or not a
        // decimal integer, which aborts Init before sdkInit.
        params.gameID = Integer.valueOf(FileUtils.getConfigParams("Track_GameID"));
        params.subGameID = Integer.valueOf(FileUtils.getConfigParams("Track_SubGameID"));
        params.apiKey = FileUtils.getConfigParams("Track_ApiKey");

        MkTrackSdk.getInstance().sdkInit(TrackManager.mActivity,params,new SdkInitListener(){
            @Override
            public void onInitSuccess() {
                Log.d(TAG,"初始化成功");
                //埋点安装
                if (SharePreferencesUtil.getIsFirstOpenApp(TrackManager.mActivity)){
                    MkTrackSdk.getInstance().trackInstall(TrackManager.mActivity);
                }
                //埋点进入游戏
                MkTrackSdk.getInstance().trackInit(TrackManager.mActivity);

                // Login is sent only after init succeeds; on failure nothing beyond the log
                // happens.
                trackLogin();
            }

            @Override
            public void onInitFailed(int code, String e) {
                Log.d(TAG,"初始化失败");
            }
        });
    }

    public void trackLogin() {
        Log.d(TAG,"trackLogin");
        UserInfo userInfo = new UserInfo();
        userInfo.userID = UsStatUtil.getFacNo(mActivity);
        MkTrackSdk.getInstance().trackLogin(mActivity,userInfo);
    }

    public void trackPay() {
        Log.d(TAG,"trackPay");
        OrderInfo orderInfo = new OrderInfo();
        // Amount is fixed at 1 and every role field is "1"; only the order ID changes, a new
        // random UUID on each call.
        orderInfo.amount = 1;
        orderInfo.orderId = UUID.randomUUID().toString();
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.serverId = "1";
        gameRoleInfo.roleId = "1";
        gameRoleInfo.roleLevel = "1";
        gameRoleInfo.roleName = "1";
        gameRoleInfo.type = "1";
        gameRoleInfo.serverName = "1";
        MkTrackSdk.getInstance().trackRecharge(mActivity,orderInfo,gameRoleInfo);
    }
}
