/*
 * Plays a vivo rewarded video through the SDK's own player. onCreate creates the loader only when
 * a position id is set and starts a load. onAdLoad keeps the response, and show plays it or starts
 * a new load if none is ready. Playback callbacks report START and EXPOSURE, then REWARDED on
 * completion and CLOSE on exit, reloading in most cases. Failed loads retry after a delay that
 * grows once the failures run long. After the first show, the host's onResume and onPause are
 * forwarded to the loader.
 */
package com.fenvabex.ads.vivo;

import android.app.Activity;

import com.fenvabex.fm.ads.common.BaseAdsImp;
import com.fenvabex.fm.ads.enums.EventEnum;
import com.fenvabex.fm.ads.enums.ImplementWayEnum;
import com.fenvabex.fm.ads.enums.PlatformEnum;
import com.fenvabex.fm.ads.enums.PositionEnum;
import com.fenvabex.utils.DeviceUtils;
import com.fenvabex.utils.LogUtils;
import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAD;
import com.vivo.ad.video.VideoADResponse;
import com.vivo.ad.video.VideoAdListener;

public class VIVORewardedVideo extends BaseAdsImp implements VideoAdListener {
    private VideoAD videoAD;
    private VideoADResponse mVideoADResponse;
    // 记录是否播放视频
    private boolean startVideo;
    /**
     * Never reset, so the longer retry delay stays in place for the lifetime of this object once
     * failures pile up.
     */
    private int retryCount;

    /**
     * Set only by show, so lifecycle forwarding starts after the first play and is absent before
     * it.
     */
    private ActivityBridge videoBridge;

    private void setVideoBridge(ActivityBridge videoBridge) {
        this.videoBridge = videoBridge;
    }

    VIVORewardedVideo(Activity hostActivity) {
        super(hostActivity);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // With a null position id nothing is created, and load, show and retry then do nothing
        // beyond logging.
        if (getPosId() != null) {
            videoAD = new VideoAD(getHostActivity(), getPosId(), this);
            load();
        }
    }

    @Override
    public void load() {
        if (videoAD != null) {
            LogUtils.D("video load...");
            event(EventEnum.LOAD);
            videoAD.loadAd();
        }
    }

    @Override
    public boolean show() {
        boolean isSuccess = false;
        if (isAdLoaded() && mVideoADResponse != null) {
            isSuccess = true;
            // videoAD is handed over as the ActivityBridge that onResume and onPause call into.
            setVideoBridge(videoAD);
            LogUtils.D("video is show1");
            mVideoADResponse.playVideoAD(getHostActivity());
        } else {
            LogUtils.D("video is show2");
            load();
        }
        return isSuccess;
    }


    @Override
    public void onResume() {
        super.onResume();
        if (videoBridge != null) videoBridge.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pause during playback clears the isCached flag from BaseAdsImp and resets startVideo,
        // so this happens once per play.
        if (startVideo) {
            isCached = false;
            startVideo = false;
        }
        if (videoBridge != null) {
            LogUtils.D("video onPause");
            videoBridge.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoAD != null) {
            event(EventEnum.DESTROY);
            videoAD = null;
        }
    }

    @Override
    public PositionEnum position() {
        return PositionEnum.VIDEO;
    }

    @Override
    public PlatformEnum platform() {
        return PlatformEnum.VIVO;
    }

    @Override
    public ImplementWayEnum origin() {
        return ImplementWayEnum.SDK;
    }

    @Override
    public void onAdLoad(VideoADResponse response) {
        LogUtils.D("video onAdLoad");
        event(EventEnum.LOAD_SUCCESS);
        // The response is kept after playback; only the next onAdLoad replaces it.
        mVideoADResponse = response;
    }

    @Override
    public void onAdFailed(String msg) {
        LogUtils.E("video onAdFailed");
        event(EventEnum.LOAD_FAILED);
        retry();
    }

    @Override
    public void onVideoStart() {
        LogUtils.D("video onVideoStart");
        event(EventEnum.START);
        event(EventEnum.EXPOSURE);
        // Lets onPause tell a pause caused by playback apart from an ordinary one.
        startVideo = true;
    }

    @Override
    public void onVideoCompletion() {
        LogUtils.D("video onVideoCompletion");
        event(EventEnum.REWARDED);
        // Reloads right after the reward so a fresh response is ready for the next show.
        load();
    }

    @Override
    public void onVideoClose(int currentPosition) {
        LogUtils.D("video onVideoClose");
        startVideo = false;
        event(EventEnum.CLOSE);
        load();
    }

    @Override
    public void onVideoCloseAfterComplete() {
        LogUtils.D("video onVideoCloseAfterComplete");
        startVideo = false;
        // Reports CLOSE without loading, since onVideoCompletion has already started a load.
        event(EventEnum.CLOSE);
    }

    @Override
    public void onVideoError(String msg) {
        LogUtils.D("video onVideoError");
        event(EventEnum.EXPOSURE_ERROR);
    }

    @Override
    public void onFrequency() {

    }

    @Override
    public void onNetError(String msg) {
        LogUtils.E("video onNetError:" + msg);
    }

    /**
     * 重新load
     */
    private void retry() {
        // 如果连接不到网络，不重试
        if (!DeviceUtils.isNetworkConnected()) return;
        // 重试
        long time = (retryCount++ > 5) ? 35000 : 5000;
        // The comparison uses the count before it is incremented, so failures 1 to 6 wait 5000 ms
        // and the 7th and later wait 35000 ms.
        getHANDLER().postDelayed(new Runnable() {
            @Override
            public void run() {
                load();
            }
        }, time);
    }
}
