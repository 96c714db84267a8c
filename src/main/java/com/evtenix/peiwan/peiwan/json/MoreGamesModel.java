/*
 * Reply whose data holds a list of categories, each with a type name and its games as GameBeanX
 * items. This gives a two-level structure of category, then game.
 */
package com.evtenix.peiwan.peiwan.json;

import com.evtenix.peiwan.json.JsonRequestBase;
import java.util.List;

public class MoreGamesModel extends JsonRequestBase {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Either level can be null when missing, so check both list and each game_list before
         * looping.
         */
        private List<GameSpeciesBean> list;

        public List<GameSpeciesBean> getList() {
            return list;
        }

        public void setList(List<GameSpeciesBean> list) {
            this.list = list;
        }
    }

    public static class GameSpeciesBean {

        private String type_name;
        private List<GameBeanX> game_list;

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public List<GameBeanX> getGame_list() {
            return game_list;
        }

        public void setGame_list(List<GameBeanX> game_list) {
            this.game_list = game_list;
        }
    }
}
