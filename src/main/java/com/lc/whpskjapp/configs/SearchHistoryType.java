package com.lc.whpskjapp.configs;

/**
 * Which search history the search screen keeps: goods keywords or store keywords.
 */
public class SearchHistoryType {
    public static final int GOODS = 1;
    public static final int SHOP = 2;
}
