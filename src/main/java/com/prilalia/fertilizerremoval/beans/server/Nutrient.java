package com.prilalia.fertilizerremoval.beans.server;

/**
 * One nutrient row of a crop: removal per unit of yield for grain and, where the crop reports it
 * apart, for stover (null otherwise).
 */
public class Nutrient {

    private String name;

    private String abbr;

    private String grain;

    private String stover;

    private String units;

    private String html;

    public String getName() {
        return name;
    }

    public String getAbbr() {
        return abbr;
    }

    public String getGrain() {
        return grain;
    }

    public String getStover() {
        return stover;
    }

    public String getUnits() {
        return units;
    }

    public String getHtml() {
        return html;
    }
}
