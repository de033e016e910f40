/*
 * Holds one trip posting, with route, vehicle, date, time and coordinate fields as strings.
 * isSelected is local state that starts false.
 */
package com.lc.whpskjapp.bean_entity;

import java.io.Serializable;

public class PersonPinDataItem implements Serializable {

    public String id;
    public String mobile;
    public String jingdu;
    public String weidu;
    public String start_place;
    public String end_place;
    public String car_number;
    public String riqi;
    public String shijian;
    public String tu_place;
    public boolean isSelected = false;
}
