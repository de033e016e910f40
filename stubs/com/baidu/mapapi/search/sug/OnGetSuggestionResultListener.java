// Stand-in for the Baidu Map SDK's suggestion-search listener (com.baidu.lbsyun, not served by any registry).
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {

    void onGetSuggestionResult(SuggestionResult result);
}
