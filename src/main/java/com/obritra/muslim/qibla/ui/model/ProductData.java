/*
 * Holds one product as a thumbnail URL, a title and a link URL, all strings that stay null until
 * their setters are called.
 */
package com.obritra.muslim.qibla.ui.model;

public class ProductData {

    private String product_thum_url;
    private String product_title;
    private String product_link_url;

    /**
     * An explicit no-argument constructor, so the object can be created empty and filled through
     * the setters.
     */
    public ProductData() {
    }

    public String getProduct_title() {
        return product_title;
    }

    public void setProduct_title(String product_title) {
        this.product_title = product_title;
    }

    public String getProduct_thum_url() {
        return product_thum_url;
    }

    public void setProduct_thum_url(String product_thum_url) {
        this.product_thum_url = product_thum_url;
    }

    public String getProduct_link_url() {
        return product_link_url;
    }

    public void setProduct_link_url(String product_link_url) {
        this.product_link_url = product_link_url;
    }
}
