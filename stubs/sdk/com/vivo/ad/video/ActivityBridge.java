// Stand-in for vivo's ad SDK: the activity lifecycle a video ad follows.
package com.vivo.ad.video;

public interface ActivityBridge {
    void onResume();

    void onPause();
}
