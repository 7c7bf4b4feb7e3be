/*
 * Shows the splash screen for this ad channel, choosing between an SDK splash, a native splash or
 * none. The defaults pick a native splash with a 5-second close countdown. On creation, the
 * configured origin priority chooses the path. Both splash paths build an ad object, set its
 * position id and register a listener that calls next() when the ad closes or fails to load or
 * show. Only then do they call the ad's onCreate, so events raised while loading still reach the
 * listener.
 */
package com.fenvabex.ads.vivo;

import com.fenvabex.fm.ads.BaseSplashAdActivity;
import com.fenvabex.fm.ads.common.BaseAdsImp;
import com.fenvabex.fm.ads.common.IBehavior;
import com.fenvabex.fm.ads.common.IEventListener;
import com.fenvabex.fm.ads.common.ISplash;
import com.fenvabex.fm.ads.enums.EventEnum;
import com.fenvabex.fm.ads.mg.AdParamInfo;
import com.fenvabex.fm.utils.IntentUtils;
import com.fenvabex.utils.BuildConfigUtils;

public class VIVOSplashActivity extends BaseSplashAdActivity {

    @Override
    protected AdParamInfo buildDefaultParam() {
        AdParamInfo adParamInfo = new AdParamInfo();

        AdParamInfo.ChannelManageInfo channelManageInfo = new AdParamInfo.ChannelManageInfo();
        //关闭按钮显示的倒计时
        channelManageInfo.setSplashCloseCountdown(5);
        //开屏广告来源: 原生
        channelManageInfo.setSplashOriginPriority("NATIVE");

        AdParamInfo.SDKManageInfo sdkManageInfo = new AdParamInfo.SDKManageInfo();
        //设置是否开启广告
        sdkManageInfo.setIfAdOpen(true);

        adParamInfo.setSdkManageInfo(sdkManageInfo);
        adParamInfo.setChannelManageInfo(channelManageInfo);

        return adParamInfo;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        String originPriority = adManager.getChannelManageInfo().getSplashOriginPriority();
        // Any value other than SDK or NATIVE, including API, leaves at once without showing a
        // splash. A null value would make the string switch throw NullPointerException.
        switch (originPriority) {
            case "SDK":
                //请求SDK开屏广告
                createAndShowSdkSplash();
                break;
            case "API":
                //关闭SDK开屏广告
                IntentUtils.getsInstance().jumpSplashNextAct(this);
                break;
            case "NATIVE":
                //关闭SDK开屏广告,加载原生开屏
                //先设置屏幕方向
                setRequestedOrientation(BuildConfigUtils.getScreenOrientation());

                createAndShowNativeSplash();
                break;
            default:
                //不能识别的状态, 关闭开屏广告
                IntentUtils.getsInstance().jumpSplashNextAct(this);
                break;
        }
    }

    private void createAndShowSdkSplash() {
        BaseAdsImp splashAd = new VIVOGenSplashAd(this);
        splashAd.setPosId(VIVOIds.GEN_SPLASH);
        splashAd.addAdEventListener(new IEventListener() {
            @Override
            public void onEvent(IBehavior behavior, EventEnum eventEnum) {
                if (eventEnum == EventEnum.CLOSE
                        || eventEnum == EventEnum.LOAD_FAILED
                        || eventEnum == EventEnum.EXPOSURE_ERROR) {
                    //开屏广告显示关闭, 或者广告请求失败, 都切入下一步
                    next();
                }
            }
        });
        splashAd.onCreate();
    }

    private void createAndShowNativeSplash() {
        BaseAdsImp splashAd = new VIVONativeSplashAd(this);
        splashAd.setPosId(VIVOIds.NAT_SPLASH);
        splashAd.addAdEventListener(new IEventListener() {
            @Override
            public void onEvent(IBehavior behavior, EventEnum eventEnum) {
                if (eventEnum == EventEnum.EXPOSURE_ERROR
                        || eventEnum == EventEnum.LOAD_FAILED
                        || eventEnum == EventEnum.CLOSE) {
                    //广告展示失败或关闭, 切入下一步
                    next();
                }
            }
        });
        // The cast requires the native splash ad to implement ISplash. The countdown comes from
        // the channel settings (5 by default) and is set before onCreate, so it is in place when
        // the ad starts.
        ISplash splashADImpl = (ISplash) splashAd;
        splashADImpl.countdown(adManager.getChannelManageInfo().getSplashCloseCountdown());

        splashAd.onCreate();
    }

    @Override
    protected void configScreenOrientation() {
        setRequestedOrientation(BuildConfigUtils.getScreenOrientation());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
