// Stand-in for the Baidu Map SDK's SuggestionSearchOption (com.baidu.lbsyun, not served by any registry): the typed keyword and the city it is looked up in.
package com.baidu.mapapi.search.sug;

public class SuggestionSearchOption {

    String keyword;
    String city;

    public SuggestionSearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public SuggestionSearchOption city(String city) {
        this.city = city;
        return this;
    }
}
