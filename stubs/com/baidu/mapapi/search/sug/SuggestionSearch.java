// Stand-in for the Baidu Map SDK's SuggestionSearch (com.baidu.lbsyun, not served by any registry; the real one asks Baidu's place service over the network with a key): looks the keyword up in the places that the start or a test gave through addPlace, and answers on the main thread as the service does.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {

    private static final List<SuggestionResult.SuggestionInfo> PLACES = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    /** Stand-in only: a place that the search can find. */
    public static void addPlace(String name, String city, String district, double latitude, double longitude) {
        PLACES.add(new SuggestionResult.SuggestionInfo(name, city, district, new LatLng(latitude, longitude)));
    }

    /** Stand-in only: forgets every place given. */
    public static void clearPlaces() {
        PLACES.clear();
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    /** Places whose name holds the keyword (the option's city is only a hint, as in the service). */
    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (option == null || TextUtils.isEmpty(option.keyword)) {
            return false;
        }
        List<SuggestionResult.SuggestionInfo> found = new ArrayList<>();
        for (SuggestionResult.SuggestionInfo place : PLACES) {
            if (place.getKey().contains(option.keyword)) {
                found.add(place);
            }
        }
        final SuggestionResult result = new SuggestionResult(found.isEmpty() ? null : found);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetSuggestionResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
