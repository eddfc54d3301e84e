/*
 * Holds one community post as a mutable bean: user id, profile name and URL, image URL, type,
 * description, date, timestamp, address, like count, an approval string and the list of liking
 * user ids. Every field has a plain getter and setter with no checks. Any field not set stays
 * null, or 0 for the like count.
 */
package com.obritra.muslim.qibla.ui.model;

import java.util.ArrayList;

public class CommuintyPostData {
    
    private String post_id;
    private String user_id;
    private String profile_name;
    private String user_profile_url;
    private String post_images_url;
    private String post_type;
    private String post_description;
    private String post_date;
    private String timestamp;
    private String post_address;
    /**
     * The count is stored separately from post_like_user_ids, and nothing here keeps the two in
     * step, so callers that change one must update the other.
     */
    private int post_like_count;
    /**
     * Kept as a String rather than a boolean; this class does not interpret its value.
     */
    private String is_approval;
    private ArrayList<Object> post_like_user_ids;

    /**
     * Returns the stored list itself, so changes made through it alter this post's state.
     */
    public ArrayList<Object> getPost_like_user_ids() {
        return post_like_user_ids;
    }

    /**
     * Stores the given reference without copying, so a later change to the caller's list is seen
     * here.
     */
    public void setPost_like_user_ids(ArrayList<Object> post_like_user_ids) {
        this.post_like_user_ids = post_like_user_ids;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getPost_id() {
        return post_id;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public String getProfile_name() {
        return profile_name;
    }

    public void setProfile_name(String profile_name) {
        this.profile_name = profile_name;
    }

    public String getUser_profile_url() {
        return user_profile_url;
    }

    public void setUser_profile_url(String user_profile_url) {
        this.user_profile_url = user_profile_url;
    }

    public String getPost_images_url() {
        return post_images_url;
    }

    public void setPost_images_url(String post_images_url) {
        this.post_images_url = post_images_url;
    }

    public String getPost_type() {
        return post_type;
    }

    public void setPost_type(String post_type) {
        this.post_type = post_type;
    }

    public String getPost_description() {
        return post_description;
    }

    public void setPost_description(String post_description) {
        this.post_description = post_description;
    }

    public String getPost_date() {
        return post_date;
    }

    public void setPost_date(String post_date) {
        this.post_date = post_date;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getPost_address() {
        return post_address;
    }

    public void setPost_address(String post_address) {
        this.post_address = post_address;
    }

    public int getPost_like_count() {
        return post_like_count;
    }

    public void setPost_like_count(int post_like_count) {
        this.post_like_count = post_like_count;
    }

    public String getIs_approval() {
        return is_approval;
    }

    public void setIs_approval(String is_approval) {
        this.is_approval = is_approval;
    }
}
