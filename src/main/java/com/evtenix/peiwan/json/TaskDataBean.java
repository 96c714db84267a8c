/*
 * Describes one task entry: a name, a coin amount as text and an int is_out flag, all held in the
 * nested DataBean because the outer class has no fields.
 */
package com.evtenix.peiwan.json;

public class TaskDataBean {

    public static class DataBean {

        private String name;
        private String coin;
        private int is_out;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCoin() {
            return coin;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public int getIs_out() {
            return is_out;
        }

        public void setIs_out(int is_out) {
            this.is_out = is_out;
        }
    }
}
