// Stand-in for citypicker (citypickerview 5.x/6.x, jcenter/JitPack only, not served by any registry): a chosen city: its id and name.
package com.lljjcoder.bean;

public class CityBean {

    private String id;
    private String name;

    public CityBean() {
    }

    public CityBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    @Override
    public String toString() {
        return getName();
    }
}
