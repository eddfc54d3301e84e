// Stand-in for the GreedyGame ads SDK, written for this project: init succeeds, no ad ever fills.
package com.greedygame.core;

import android.content.Context;

public class AppConfig {
    final String appId;

    private AppConfig(String appId) {
        this.appId = appId;
    }

    public static class Builder {
        private String appId;

        public Builder(Context context) {
        }

        public Builder withAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public AppConfig build() {
            return new AppConfig(appId);
        }
    }
}
