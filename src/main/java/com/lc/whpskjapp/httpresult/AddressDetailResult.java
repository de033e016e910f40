/*
 * Holds one address record from a JSON reply, with the fields under data and two fields that take
 * their JSON keys through Gson's SerializedName.
 */
package com.lc.whpskjapp.httpresult;

import com.google.gson.annotations.SerializedName;
import com.lc.whpskjapp.base.BaseDataResult;

public class AddressDetailResult extends BaseDataResult {

    public DataResult data;

    public class DataResult {

        public String address_id;
        /**
         * Gson fills this from the key rec_name, so renaming the field does not break the mapping.
         */
        @SerializedName("rec_name")
        public String name;
        public String cur_address;
        public String area_code;
        public String prov_code;
        public String city_code;
        public int is_first;
        public String phone;
        /**
         * Filled from road_address; a reply key named content would not reach this field.
         */
        @SerializedName("road_address")
        public String content;
        public String area;
        public String province;
        public String city;

    }
}
