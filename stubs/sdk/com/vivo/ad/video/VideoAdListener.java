// Stand-in for vivo's ad SDK: answers of the rewarded video ad.
package com.vivo.ad.video;

public interface VideoAdListener {
    void onAdLoad(VideoADResponse response);

    void onAdFailed(String msg);

    void onVideoStart();

    void onVideoCompletion();

    void onVideoClose(int currentPosition);

    void onVideoCloseAfterComplete();

    void onVideoError(String msg);

    void onFrequency();

    void onNetError(String msg);
}
