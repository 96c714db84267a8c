/*
 * Maps a reply whose data object holds a type and a number, both kept as text. It also declares
 * SignListBean, a box id paired with an open flag, nested within dataBean.
 */
package com.evtenix.peiwan.json;

public class SignInfoBean extends JsonRequestBase {

    private dataBean data;

    public dataBean getData() {
        return data;
    }

    public void setData(dataBean data) {
        this.data = data;
    }

    public static class dataBean {

        private String type;
        private String number;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        /**
         * No field of dataBean holds this type; being static it needs no enclosing instance, and
         * open reads false and box_id 0 when their keys are absent.
         */
        public static class SignListBean {

            private int box_id;
            private boolean open;

            public int getBox_id() {
                return box_id;
            }

            public void setBox_id(int box_id) {
                this.box_id = box_id;
            }

            public boolean isOpen() {
                return open;
            }

            public void setOpen(boolean open) {
                this.open = open;
            }
        }
    }
}
