/*
 * Reads a text asset into one string by joining its lines, which is how
 * CityPickerViewUtil.getLocalData loads its JSON asset.
 */
package com.lc.whpskjapp.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AddressUtil {
    public static String getStringFromAssets(Context context,String fileName){
        StringBuilder sb = new StringBuilder();
        BufferedReader br = null;
        try {
            AssetManager am = context.getAssets();
            // InputStreamReader without a charset decodes with the platform default encoding.
            br = new BufferedReader(new InputStreamReader(am.open(fileName)));
            String next = "";
            while (null != (next = br.readLine())){
                // Line breaks are dropped and lines are joined directly, which suits JSON but
                // merges words in plain text.
                sb.append(next);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // After an IOException the text read so far is returned, which is empty if the asset could
        // not be opened; null is never returned.
        return sb.toString();
    }
}
