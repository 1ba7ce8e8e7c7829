/*
 * Keeps the staff list answer; here status is an int, compared with 0, while most answer beans
 * keep it as text.
 */
package com.velvotix.app.business.bean;

import java.util.List;

/**
 * Raw answer of emps/empList: status 0 and the site staff in body.
 */
public class Staff extends Entity {

    private int status;
    private List<BodyBean> body;

    public int getStatus() {
        return status;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    /**
     * One staff member (empStatus "0" off, "1" on, "2" owner).
     */
    public static class BodyBean extends Entity {

        /**
         * User ids are strings in this list, unlike the long ids in the deposit records.
         */
        private String userId;
        private String userName;
        private String phone;
        private String portriat;
        private String empStatus;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getPhone() {
            return phone;
        }

        public String getPortriat() {
            return portriat;
        }

        public String getEmpStatus() {
            return empStatus;
        }

        /**
         * The only setter, so a screen can change one member's state in place, say from "0" to
         * "1", without reloading.
         */
        public void setEmpStatus(String empStatus) {
            this.empStatus = empStatus;
        }
    }
}
