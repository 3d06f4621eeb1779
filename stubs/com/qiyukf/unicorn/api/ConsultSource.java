// Stand-in for the QiYu customer-service SDK (com.qiyukf.unicorn, not served by any registry):
// where a chat was opened from.
package com.qiyukf.unicorn.api;

public class ConsultSource {
    public ProductDetail productDetail;

    public ConsultSource(String uri, String title, String custom) {
    }
}
