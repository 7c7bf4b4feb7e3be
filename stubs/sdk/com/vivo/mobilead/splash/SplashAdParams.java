// Stand-in for vivo's ad SDK: what the splash ad shows.
package com.vivo.mobilead.splash;

public class SplashAdParams {
    final String title;
    final String desc;

    SplashAdParams(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }

    public static class Builder {
        private String mTitle;
        private String mDesc;

        public Builder setFetchTimeout(int millis) {
            // the stand-in answers at once, so no timeout is needed
            return this;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setDesc(String desc) {
            mDesc = desc;
            return this;
        }

        public SplashAdParams build() {
            return new SplashAdParams(mTitle, mDesc);
        }
    }
}
