/*
 * A coupon title with a canUse flag that starts false until it is set.
 */
package com.evtenix.peiwan.peiwan.json;

public class CouponBean {

    private String title;
    private boolean canUse;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCanUse() {
        return canUse;
    }

    public void setCanUse(boolean canUse) {
        this.canUse = canUse;
    }
}
