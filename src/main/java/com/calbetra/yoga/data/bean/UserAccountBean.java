/*
 * Holds one user's account details as plain strings: ids, contact and name, a payout account, and
 * three income figures with their getters and setters. No method parses, checks or derives
 * anything, so the income values stay as whatever text was set.
 */
package com.calbetra.yoga.data.bean;

public class UserAccountBean {

    private String uid;
    private String phone;
    private String name;
    private String zfb_account;
    /**
     * all_income, course_income and reward_income are separate text fields; nothing here keeps
     * all_income equal to the sum of the other two.
     */
    private String all_income;
    private String course_income;
    private String reward_income;
    /**
     * account is stored apart from zfb_account, and no code here links the two.
     */
    private String account;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getZfb_account() {
        return zfb_account;
    }

    public void setZfb_account(String zfb_account) {
        this.zfb_account = zfb_account;
    }

    public String getAll_income() {
        return all_income;
    }

    public void setAll_income(String all_income) {
        this.all_income = all_income;
    }

    public String getCourse_income() {
        return course_income;
    }

    public void setCourse_income(String course_income) {
        this.course_income = course_income;
    }

    public String getReward_income() {
        return reward_income;
    }

    public void setReward_income(String reward_income) {
        this.reward_income = reward_income;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
