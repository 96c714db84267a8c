/*
 * Server answer whose data holds a nickname, a phone, an id_number and a status string. Every
 * field is a string and may be null when its key is missing, and data itself is null when the
 * answer fails to parse.
 */
package com.evtenix.peiwan.json;

public class JsonRequestRealNameCerInfo extends JsonRequestBase {

    private CertificationBean data;

    public CertificationBean getData() {
        return data;
    }

    public void setData(CertificationBean data) {
        this.data = data;
    }

    public static class CertificationBean {

        private String user_nickname;
        private String phone;
        private String id_number;
        /**
         * A string, so compare it with equals against the server's text and guard for null first.
         */
        private String status;

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getId_number() {
            return id_number;
        }

        public void setId_number(String id_number) {
            this.id_number = id_number;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
