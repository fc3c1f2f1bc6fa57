/*
 * A selectable region with a display name, a dialing area code and a country ISO code, sortable by
 * the letters inherited from RegionItem.
 */
package com.zaldevel.agmnexus.ui.region;

public class RegionBean extends RegionItem {
    public String name;
    public String areaCode;
    public String countryIsoCode;

    public RegionBean() {
    }

    @Override
    public String toString() {
        return "RegionBean{" +
                "name='" + name + '\'' +
                ", areaCode=" + areaCode +
                ", countryCode='" + countryIsoCode + '\'' +
                '}';
    }

    public RegionBean(String name, String areaCode) {
        this.name = name;
        this.areaCode = areaCode;
    }

    /**
     * The ISO code comes second here, before the area code.
     */
    public RegionBean(String name, String countryIsoCode, String areaCode) {
        this.name = name;
        this.countryIsoCode = countryIsoCode;
        this.areaCode = areaCode;
    }

}
