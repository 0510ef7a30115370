// Stand-in for RongCloud IMLib's InitOption (io.rong.imlib.model): start-up options (push is never used here).
package io.rong.imlib.model;

public class InitOption {
    private final boolean enablePush;

    private InitOption(boolean enablePush) {
        this.enablePush = enablePush;
    }

    public boolean isEnablePush() { return enablePush; }

    public static class Builder {
        private boolean enablePush;

        public Builder enablePush(boolean enablePush) {
            this.enablePush = enablePush;
            return this;
        }

        public InitOption build() {
            return new InitOption(enablePush);
        }
    }
}
