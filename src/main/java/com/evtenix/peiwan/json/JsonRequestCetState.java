/*
 * Server answer whose data holds four status strings: an overall auth_status plus separate
 * auth_skills, auth_player and auth_platform values. All four are strings, so comparisons must use
 * equals against the server's text, and any of them may be null when its key is missing. data
 * itself is null when the answer fails to parse.
 */
package com.evtenix.peiwan.json;

public class JsonRequestCetState extends JsonRequestBase {

    private CertificationBean data;

    public CertificationBean getData() {
        return data;
    }

    public void setData(CertificationBean data) {
        this.data = data;
    }

    public static class CertificationBean {

        private String auth_status;
        private String auth_skills;
        private String auth_player;
        private String auth_platform;

        public String getAuth_status() {
            return auth_status;
        }

        public void setAuth_status(String auth_status) {
            this.auth_status = auth_status;
        }

        public String getAuth_skills() {
            return auth_skills;
        }

        public void setAuth_skills(String auth_skills) {
            this.auth_skills = auth_skills;
        }

        public String getAuth_player() {
            return auth_player;
        }

        public void setAuth_player(String auth_player) {
            this.auth_player = auth_player;
        }

        public String getAuth_platform() {
            return auth_platform;
        }

        public void setAuth_platform(String auth_platform) {
            this.auth_platform = auth_platform;
        }
    }
}
