/*
 * Reply for a game's order options: data holds feature groups, price ranges and order types.
 * ProductListSlideFragment loads list and price into its drawer filter and stores the user's
 * choice in these same objects through selectId and the select flags, so parsed beans also serve
 * as screen state.
 */
package com.evtenix.peiwan.peiwan.json;

import com.evtenix.peiwan.json.JsonRequestBase;
import java.util.List;

public class OrderCinfigBean extends JsonRequestBase {

    private OrderDataBean data;

    public OrderDataBean getData() {
        return data;
    }

    public void setData(OrderDataBean data) {
        this.data = data;
    }

    public static class OrderDataBean {

        private List<FeaturesBean> list;
        private List<ConsumptionBean> price;
        /**
         * Not read by the filter panel, which uses only list and price.
         */
        private List<OrderUnitBean> order_type;

        public List<FeaturesBean> getList() {
            return list;
        }

        public void setList(List<FeaturesBean> list) {
            this.list = list;
        }

        public List<ConsumptionBean> getPrice() {
            return price;
        }

        public void setPrice(List<ConsumptionBean> price) {
            this.price = price;
        }

        public List<OrderUnitBean> getOrder_type() {
            return order_type;
        }

        public void setOrder_type(List<OrderUnitBean> order_type) {
            this.order_type = order_type;
        }
    }

    public static class FeaturesBean {

        private String name;
        private List<GameFeaturesBean> val;
        /**
         * The filter panel joins the non-empty selectId of each group with commas and sets it back
         * to null on reset.
         */
        private String selectId;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<GameFeaturesBean> getVal() {
            return val;
        }

        public void setVal(List<GameFeaturesBean> val) {
            this.val = val;
        }

        public String getSelectId() {
            return selectId;
        }

        public void setSelectId(String selectId) {
            this.selectId = selectId;
        }
    }

    public static class ConsumptionBean {

        private String name;
        private String min_price;
        private String max_price;
        /**
         * Starts false unless set. The filter panel's click handler keeps it true on at most one
         * range.
         */
        private boolean select;

        /**
         * Lets a parser create an empty instance before filling its fields.
         */
        public ConsumptionBean() {
        }

        /**
         * Sets only name and the flag, so min_price and max_price stay null.
         */
        public ConsumptionBean(String name, boolean select) {
            this.name = name;
            this.select = select;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMin_price() {
            return min_price;
        }

        public void setMin_price(String min_price) {
            this.min_price = min_price;
        }

        public String getMax_price() {
            return max_price;
        }

        public void setMax_price(String max_price) {
            this.max_price = max_price;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    public static class OrderUnitBean {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
