// Stand-in for citypicker (citypickerview 5.x/6.x, jcenter/JitPack only, not served by any registry): one place of the app's own data: id, name and the places under it (the JSON shape {"id", "name", "list": [...]}, read by Gson or the picker).
package com.lljjcoder.bean;

import java.util.ArrayList;
import java.util.List;

public class CustomCityData {

    private String id;
    private String name;
    private List<CustomCityData> list;

    public CustomCityData() {
    }

    public CustomCityData(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CustomCityData> getList() {
        return list == null ? new ArrayList<CustomCityData>() : list;
    }

    public void setList(List<CustomCityData> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return getName();
    }
}
