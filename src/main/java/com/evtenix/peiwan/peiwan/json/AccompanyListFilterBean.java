/*
 * The outer class only groups FeaturesBean: a named group of game features plus selectId, the
 * chosen entry stored next to them.
 */
package com.evtenix.peiwan.peiwan.json;

import java.util.List;

public class AccompanyListFilterBean {

    public static class FeaturesBean {

        private String name;
        private List<GameFeaturesBean> game_features;
        /**
         * selectId starts null and is set separately from the select flags inside game_features.
         */
        private String selectId;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<GameFeaturesBean> getGame_features() {
            return game_features;
        }

        public void setGame_features(List<GameFeaturesBean> game_features) {
            this.game_features = game_features;
        }

        public String getSelectId() {
            return selectId;
        }

        public void setSelectId(String selectId) {
            this.selectId = selectId;
        }
    }
}
