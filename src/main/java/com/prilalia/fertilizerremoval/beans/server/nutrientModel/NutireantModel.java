/*
 * The server reply for the nutrient encyclopedia: a boxed success flag, untyped errors and a list
 * of Datum entries, each a name with its HTML text. NutrientEncyclopediaAdapter shows the names as
 * cells.
 */
package com.prilalia.fertilizerremoval.beans.server.nutrientModel;

import java.util.List;

public class NutireantModel {

    private Boolean success;

    private List<Datum> data;

    private List<Object> errors;

    public Boolean getSuccess() {
        return success;
    }

    public List<Datum> getData() {
        return data;
    }

    public List<Object> getErrors() {
        return errors;
    }

    public static class Datum {

        private String name;

        private String html;

        public String getName() {
            return name;
        }

        public String getHtml() {
            return html;
        }
    }
}
