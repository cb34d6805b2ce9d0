/*
 * Holds one page of per-course income rows: a pageitem string and a list of Items, each giving a
 * course's id, banner, name, item count, description and income amount. Every value is kept as a
 * String, so the income amount stays text until a caller converts it.
 */
package com.calbetra.yoga.data.bean;

import java.util.List;

public class UserCourseIncomeBean {


    /**
     * pageitem is only stored and returned; nothing in this class reads or updates it.
     */
    private String pageitem;
    /**
     * item may be null until setItem is called, because the field has no initial list.
     */
    private List<Items> item;

    public String getPageitem() {
        return pageitem;
    }

    public void setPageitem(String pageitem) {
        this.pageitem = pageitem;
    }

    public List<Items> getItem() {
        return item;
    }

    public void setItem(List<Items> item) {
        this.item = item;
    }

    /**
     * Items is a non-static inner class, so creating one in Java code needs an enclosing
     * UserCourseIncomeBean instance.
     */
    public class Items {

        /**
         * courseid : 8
         * coursename : 如何学习这门课
         * courseitem : 9
         * coursedesc : 如何学习这门课如何学习这门课如何学习这门课如何学习这门课
         * income_price : 10.00
         */

        private String courseid;
        /**
         * banner is kept alongside the sample fields listed above and, like them, is never checked
         * or converted.
         */
        private String banner;
        private String coursename;
        private String courseitem;
        private String coursedesc;
        private String income_price;

        public String getCourseid() {
            return courseid;
        }

        public void setCourseid(String courseid) {
            this.courseid = courseid;
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public String getCoursename() {
            return coursename;
        }

        public void setCoursename(String coursename) {
            this.coursename = coursename;
        }

        public String getCourseitem() {
            return courseitem;
        }

        public void setCourseitem(String courseitem) {
            this.courseitem = courseitem;
        }

        public String getCoursedesc() {
            return coursedesc;
        }

        public void setCoursedesc(String coursedesc) {
            this.coursedesc = coursedesc;
        }

        public String getIncome_price() {
            return income_price;
        }

        public void setIncome_price(String income_price) {
            this.income_price = income_price;
        }
    }
}
