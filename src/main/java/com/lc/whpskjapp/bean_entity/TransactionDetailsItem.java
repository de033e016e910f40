package com.lc.whpskjapp.bean_entity;

/**
 * A withdrawal record: its number, when it was applied for, status 0 pending, 1 done, 2 failed.
 */
public class TransactionDetailsItem {
    public String withdraw_number;
    public String apply_time;
    public int status;
}
