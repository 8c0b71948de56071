package siji.yuzhong.cn.siji.bean;

/**
 * A point of interest found by the address search: its name as shown, and its city.
 */
public class PoiBean {
    private String name;
    private String city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
