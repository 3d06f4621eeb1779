// Stand-in for the QiYu customer-service SDK (com.qiyukf.unicorn, not served by any registry):
// a product card sent into the chat. No chat is reached, so the card keeps nothing.
package com.qiyukf.unicorn.api;

public class ProductDetail {

    public static class Builder {

        public Builder setTitle(String title) {
            return this;
        }

        public Builder setDesc(String desc) {
            return this;
        }

        public Builder setPicture(String picture) {
            return this;
        }

        public Builder setUrl(String url) {
            return this;
        }

        public Builder setShow(int show) {
            return this;
        }

        public Builder setAlwaysSend(boolean alwaysSend) {
            return this;
        }

        public ProductDetail build() {
            return new ProductDetail();
        }
    }
}
