/*
 * Holds one parsed pay point; SGPay.init builds these from pay.<id> entries and keys them by
 * index.
 */
package com.sg.brironor.pay;

/**
 * One pay point of the settings file.
 */
public class PayInfo {
    public int index;
    public String name;
    /** In fen. */
    public int price;

    public PayInfo(int index, String name, int price) {
        this.index = index;
        this.name = name;
        this.price = price;
    }
}
