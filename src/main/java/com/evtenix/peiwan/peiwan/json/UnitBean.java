/*
 * A unit choice in a selectable list: the unit text and a select flag, both mutable and unchecked.
 */
package com.evtenix.peiwan.peiwan.json;

public class UnitBean {

    private String unit;
    /**
     * Each bean keeps its own flag; nothing here keeps only one of them selected.
     */
    private boolean select;

    public UnitBean(String unit, boolean select) {
        this.unit = unit;
        this.select = select;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
