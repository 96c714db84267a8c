/*
 * Server answer whose data is a RewardDynamic, null when absent or unparsed.
 */
package com.evtenix.peiwan.json;

public class JsonRequestRewardDynamic extends JsonRequestBase {

    private RewardDynamic data;

    public RewardDynamic getData() {
        return data;
    }

    public void setData(RewardDynamic data) {
        this.data = data;
    }
}
