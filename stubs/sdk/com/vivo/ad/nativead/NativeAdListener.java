// Stand-in for vivo's ad SDK: answers of the native ad.
package com.vivo.ad.nativead;

import com.vivo.ad.model.AdError;

import java.util.List;

public interface NativeAdListener {
    void onADLoaded(List<NativeResponse> list);

    void onNoAD(AdError error);
}
