/*
 * Wraps an ad SDK for one activity. Init stores the activity and the display metrics, and each
 * Load method builds a fresh ad object bound to that activity, stores it in a field and starts
 * loading it. The interstitial shows itself as soon as it loads. The banner is shown in a
 * transparent, bottom-anchored dialog once it loads. The splash goes on to MainActivity when it is
 * dismissed or when no ad is available. The reward video is preloaded by LoadRewardVideo and
 * played by showRewardVideo, which swaps in a listener that reports completion to the caller and
 * reloads after close. Init must run before any other call, because every ad constructor and
 * goToMainActivity use the stored activity.
 */
package com.welbelix.game;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.mp.jc.JCWrapperAction;

public class TapOnManager {
    /**
     * Created on the first getInstance call and held for the rest of the process, together with
     * the activity and ads it stores.
     */
    private static TapOnManager instance;
    /**
     * Set only by Init; a later Init replaces it, and ads created after that bind to the new
     * activity.
     */
    private Activity mActivity;
    /**
     * Display density from Init; for example, 3.0 means one dp is three pixels.
     */
    private float mScale;
    /**
     * Display width and height in pixels, written by getSize in Init.
     */
    private Point mOutsize;
    private ATSplashAd mSplashAd;
    /**
     * Host window for the banner, created on the first LoadBanner call and reused by every later
     * banner.
     */
    private Dialog mDialog;
    private ATBannerView mATBannerView;
    private ATInterstitial mAtInterstitial;
    private ATRewardVideoAd mAtRewardVideoAd;

    private WindowManager.LayoutParams mLayoutParams;
    private static final String TAG = "jz";

    public static TapOnManager getInstance() {
        // Later calls return the same object, so all callers share the ad fields below.
        if (instance == null) {
            instance = new TapOnManager();
        }
        return instance;
    }

    // Package access for listeners kept outside this class
    ATRewardVideoAd getRewardVideoAd() {
        // Null until LoadRewardVideo has run.
        return mAtRewardVideoAd;
    }

    public void Init(Activity activity) {
        mActivity = activity;

        Display display = mActivity.getWindowManager().getDefaultDisplay();

        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        // dm is filled by getMetrics on the line above, so density is read after the call.
        mScale = dm.density;
        mOutsize = new Point();
        display.getSize(mOutsize);

    }

    public void LoadSplashVideo(ViewGroup container , String codeId) {
        // Both onNoAdError and onAdDismiss leave for MainActivity, so the splash screen moves on
        // whether an ad plays to the end or none can be loaded; the other callbacks only log.
        mSplashAd = new ATSplashAd(mActivity, container, codeId, new ATSplashAdListener() {
            @Override
            public void onAdLoaded() {
                Log.d(TAG, "onAdLoaded");
            }

            @Override
            public void onNoAdError(AdError adError) {
                Log.d(TAG, "onNoAdError:" + adError.getDesc());
                goToMainActivity();
            }

            @Override
            public void onAdShow(ATAdInfo atAdInfo) {
                Log.d(TAG, "onAdShow");
            }

            @Override
            public void onAdClick(ATAdInfo atAdInfo) {
                Log.d(TAG, "onAdClick");
            }

            @Override
            public void onAdDismiss(ATAdInfo atAdInfo) {
                Log.d(TAG, "onAdDismiss");
                goToMainActivity();
            }

            @Override
            public void onAdTick(long millis) {
                Log.d(TAG, "onAdTick");
            }
        });
    }

    public void LoadIntersititial(String codeID) {
        // Each call overwrites the field with a new interstitial, and the listener reads that
        // field when it fires.
        mAtInterstitial = new ATInterstitial(mActivity, codeID);
        mAtInterstitial.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                Log.d(TAG, "onInterstitialAdLoaded");
                // Showing right in the load callback makes this method "load then show at once",
                // not a preload.
                mAtInterstitial.show(mActivity);
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                Log.d(TAG, "onInterstitialAdLoadFail:" + adError.getDesc());
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                Log.d(TAG, "onInterstitialAdClicked");
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                Log.d(TAG, "onInterstitialAdShow");
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                Log.d(TAG, "onInterstitialAdClose");
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
                Log.d(TAG, "onInterstitialAdVideoStart");
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
                Log.d(TAG, "onInterstitialAdVideoEnd");
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                Log.d(TAG, "onInterstitialAdVideoError:" + adError.getDesc());
            }
        });
        // The listener is attached before load, so the loaded callback has a handler when it
        // fires.
        mAtInterstitial.load();
    }

    public void LoadBanner(String codeID) {
        // Only the first banner creates the dialog; later banners load into the same window.
        if (mDialog == null) {
            createDialog(0);
        }

        mATBannerView = new ATBannerView(mActivity);
        mATBannerView.setUnitId(codeID);
        mATBannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                Log.d(TAG, "onBannerLoaded");
                // setContentView replaces whatever view the dialog held, so a newer banner takes
                // the place of the older one.
                if (mDialog != null) {
                    mDialog.setContentView(mATBannerView);
                    mDialog.show();
                }
            }

            @Override
            public void onBannerFailed(AdError adError) {
                Log.d(TAG, "onBannerFailed:" + adError.getDesc());
            }

            @Override
            public void onBannerClicked(ATAdInfo atAdInfo) {
                Log.d(TAG, "onBannerClicked");
            }

            @Override
            public void onBannerShow(ATAdInfo atAdInfo) {
                Log.d(TAG, "onBannerShow");
            }

            @Override
            public void onBannerClose(ATAdInfo atAdInfo) {
                Log.d(TAG, "onBannerClose");
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {
                Log.d(TAG, "onBannerAutoRefreshed");
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                Log.d(TAG, "onBannerAutoRefreshFail");
            }
        });

        mATBannerView.loadAd();
    }

    /**
     * Preloads only; this listener just logs, so nothing plays until showRewardVideo is called.
     */
    public void LoadRewardVideo(String codeId) {
        mAtRewardVideoAd = new ATRewardVideoAd(mActivity, codeId);
        mAtRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                Log.d(TAG, "onRewardedVideoAdLoaded");
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                Log.d(TAG, "onRewardedVideoAdFailed:" + adError.getDesc());
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                Log.d(TAG, "onRewardedVideoAdPlayStart");
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
                Log.d(TAG, "onRewardedVideoAdPlayEnd");
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                Log.d(TAG, "onRewardedVideoAdPlayFailed:" + adError.getPlatformMSG());
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                Log.d(TAG, "onRewardedVideoAdClosed");
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
                Log.d(TAG, "onRewardedVideoAdPlayClicked");
            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {
                Log.d(TAG, "onReward");
            }
        });

        mAtRewardVideoAd.load();
    }

    /**
     * LoadRewardVideo must have run first, because this method dereferences mAtRewardVideoAd right
     * away.
     */
    public void showRewardVideo(JCWrapperAction action) {
        // Replaces the preload listener, so later callbacks from this ad go to the action passed
        // here.
        mAtRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                Log.d(TAG, "onRewardedVideoAdLoaded");
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                Log.d(TAG, "onRewardedVideoAdFailed:" + adError.getDesc());
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                Log.d(TAG, "onRewardedVideoAdPlayStart");
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
                Log.d(TAG, "onRewardedVideoAdPlayEnd");
                // Completion is reported on play end, not in onReward, and only true is ever
                // passed; a null action is allowed and skipped.
                if (action != null) {
                    action.callback(true);
                }
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                Log.d(TAG, "onRewardedVideoAdPlayFailed:" + adError.getPlatformMSG());
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                Log.d(TAG, "onRewardedVideoAdClosed");
                // Reloading on close keeps an ad ready for the next showRewardVideo call.
                mAtRewardVideoAd.load();
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
                Log.d(TAG, "onRewardedVideoAdPlayClicked");
            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {
                Log.d(TAG, "onReward");
            }
        });

        // When no ad is ready it only loads, and this listener's onRewardedVideoAdLoaded just
        // logs. For example, a first call with nothing ready loads and shows nothing, and a second
        // call after loading plays the ad.
        if (mAtRewardVideoAd.isAdReady()) {
            mAtRewardVideoAd.show();
        } else {
            mAtRewardVideoAd.load();
        }
    }

    // This ad SDK serves full-screen video through its interstitial format.
    public void LoadFullVideo(String codeId) {
        // Delegates fully, so a full-screen video also shows as soon as it loads.
        LoadIntersititial(codeId);
    }

    private void createDialog(int notchHeight) {
        // Builds a borderless host for the banner; the window settings below stop it from looking
        // like a modal dialog.
        mDialog = new Dialog(mActivity);
        // Touches outside the dialog do not close it.
        mDialog.setCanceledOnTouchOutside(false);
        Window window = mDialog.getWindow();
        // Zero dim leaves the activity behind at full brightness.
        window.setDimAmount(0.0F);
        // A ColorDrawable built with no color has color 0, which is fully transparent, so only the
        // banner is visible.
        window.setBackgroundDrawable(new ColorDrawable());
        mLayoutParams = window.getAttributes();
        // Anchors the dialog window to the bottom edge of the screen.
        mLayoutParams.gravity = Gravity.BOTTOM;
        // FLAG_NOT_FOCUSABLE lets touches and keys outside the banner still reach the activity.
        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
    }

    public void goToMainActivity() {
        // Finishing after the start means Back from MainActivity does not return to this activity.
        mActivity.startActivity(new Intent(mActivity, MainActivity.class));
        mActivity.finish();
    }
}
