/*
 * Holds one withdrawal record as three Strings, the amount, the creation time and the status, each
 * only stored and returned by its accessor.
 */
package com.evtenix.peiwan.modle;

/**
 * 提现记录
 */
public class CashBean {

    /**
     * Kept as text, so parse it before any arithmetic.
     */
    private String income;
    private String create_time;
    private String status;

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
