/*
 * One crop from the server: its integer id, its name and the list of its Nutrient rows.
 */
package com.prilalia.fertilizerremoval.beans.server;

import java.util.List;

public class CropResponseData {

    private int id;

    private String name;

    private List<Nutrient> nutrients;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Nutrient> getNutrients() {
        return nutrients;
    }
}
