/*
 * Plain bean holding the ad params: a channel settings object and an SDK switch object, both null
 * until set. ChannelManageInfo groups banner, interstitial, get-free and splash settings;
 * SDKManageInfo holds the on/off flag that BaseExecutor.isDisabled reads. AdManager hands out
 * these same nested objects, so a change made through their setters reaches every later reader.
 */
package com.fenvabex.fm.ads.mg;

/**
 * Ad params: channel settings (banner, inter, get-free, splash) and the SDK switch.
 */
public class AdParamInfo {
    /**
     * Read through AdManager.getChannelManageInfo; BaseExecutor.onCreate dereferences it, so it
     * must be set before that call.
     */
    private ChannelManageInfo channelManageInfo;
    /**
     * Read by BaseExecutor.isDisabled through AdManager.getSdkManageInfo, so it too must be set
     * before ads are used.
     */
    private SDKManageInfo sdkManageInfo;

    public ChannelManageInfo getChannelManageInfo() { return channelManageInfo; }
    public void setChannelManageInfo(ChannelManageInfo channelManageInfo) { this.channelManageInfo = channelManageInfo; }
    public SDKManageInfo getSdkManageInfo() { return sdkManageInfo; }
    public void setSdkManageInfo(SDKManageInfo sdkManageInfo) { this.sdkManageInfo = sdkManageInfo; }

    /**
     * Static nested class, so it can be built and filled before the outer object exists.
     */
    public static class ChannelManageInfo {
        /**
         * Booleans here default to false and ints to 0 until their setters run.
         */
        private boolean banIfClickRefresh;
        private boolean banIfDisCloseButt;
        /**
         * Pipe-separated list that BaseExecutor.onCreate splits into bannerPriority; for example
         * "a|b" becomes {"a","b"}, and null stays null.
         */
        private String banOriginPriority;
        private int banRefreshInterval;
        private int interNatiInterval;
        private int interCloseCountdown;
        private int interDelayCloseCountdown;
        private int interInterDisInterval;
        /**
         * Pipe-separated list that BaseExecutor.onCreate splits into interPriority in the same
         * way.
         */
        private String interOriginPriority;
        private int getFreeInterCloseCountdown;
        private int getFreeDelayCloseCountdown;
        private int getFreeEffectCountdown;
        /**
         * Pipe-separated list that BaseExecutor.onCreate splits into rewardPriority in the same
         * way.
         */
        private String getFreeOriginPriority;
        private int splashCloseCountdown;
        /**
         * Not read by BaseExecutor, which splits only the banner, interstitial and get-free lists.
         */
        private String splashOriginPriority;

        public boolean isBanIfClickRefresh() { return banIfClickRefresh; }
        public void setBanIfClickRefresh(boolean banIfClickRefresh) { this.banIfClickRefresh = banIfClickRefresh; }
        public boolean isBanIfDisCloseButt() { return banIfDisCloseButt; }
        public void setBanIfDisCloseButt(boolean banIfDisCloseButt) { this.banIfDisCloseButt = banIfDisCloseButt; }
        public String getBanOriginPriority() { return banOriginPriority; }
        public void setBanOriginPriority(String banOriginPriority) { this.banOriginPriority = banOriginPriority; }
        public int getBanRefreshInterval() { return banRefreshInterval; }
        public void setBanRefreshInterval(int banRefreshInterval) { this.banRefreshInterval = banRefreshInterval; }
        public int getInterNatiInterval() { return interNatiInterval; }
        public void setInterNatiInterval(int interNatiInterval) { this.interNatiInterval = interNatiInterval; }
        public int getInterCloseCountdown() { return interCloseCountdown; }
        public void setInterCloseCountdown(int interCloseCountdown) { this.interCloseCountdown = interCloseCountdown; }
        public int getInterDelayCloseCountdown() { return interDelayCloseCountdown; }
        public void setInterDelayCloseCountdown(int interDelayCloseCountdown) { this.interDelayCloseCountdown = interDelayCloseCountdown; }
        public int getInterInterDisInterval() { return interInterDisInterval; }
        public void setInterInterDisInterval(int interInterDisInterval) { this.interInterDisInterval = interInterDisInterval; }
        public String getInterOriginPriority() { return interOriginPriority; }
        public void setInterOriginPriority(String interOriginPriority) { this.interOriginPriority = interOriginPriority; }
        public int getGetFreeInterCloseCountdown() { return getFreeInterCloseCountdown; }
        public void setGetFreeInterCloseCountdown(int getFreeInterCloseCountdown) { this.getFreeInterCloseCountdown = getFreeInterCloseCountdown; }
        public int getGetFreeDelayCloseCountdown() { return getFreeDelayCloseCountdown; }
        public void setGetFreeDelayCloseCountdown(int getFreeDelayCloseCountdown) { this.getFreeDelayCloseCountdown = getFreeDelayCloseCountdown; }
        public int getGetFreeEffectCountdown() { return getFreeEffectCountdown; }
        public void setGetFreeEffectCountdown(int getFreeEffectCountdown) { this.getFreeEffectCountdown = getFreeEffectCountdown; }
        public String getGetFreeOriginPriority() { return getFreeOriginPriority; }
        public void setGetFreeOriginPriority(String getFreeOriginPriority) { this.getFreeOriginPriority = getFreeOriginPriority; }
        public int getSplashCloseCountdown() { return splashCloseCountdown; }
        public void setSplashCloseCountdown(int splashCloseCountdown) { this.splashCloseCountdown = splashCloseCountdown; }
        public String getSplashOriginPriority() { return splashOriginPriority; }
        public void setSplashOriginPriority(String splashOriginPriority) { this.splashOriginPriority = splashOriginPriority; }
    }

    /**
     * Static nested class holding only the switch that decides whether ads run.
     */
    public static class SDKManageInfo {
        /**
         * False by default, so BaseExecutor.isDisabled reports true until this is set.
         */
        private boolean ifAdOpen;

        public boolean isIfAdOpen() { return ifAdOpen; }
        public void setIfAdOpen(boolean ifAdOpen) { this.ifAdOpen = ifAdOpen; }
    }
}
