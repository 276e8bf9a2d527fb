/*
 * Maps a saved yield entry to the YieldItem table through ActiveAndroid's Model base class,
 * storing each annotated field in its named column. Two static queries read rows back: one returns
 * every row, and the other returns a single row matched by its Id.
 */
package com.prilalia.fertilizerremoval.beans.local;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

@Table(name = "YieldItem")
public class YieldItem extends Model {


    @Column(name = "Name")
    public String name;


    /**
     * Nutrients are kept as one string column, so any structure they have must be encoded and
     * decoded by the callers.
     */
    @Column(name = "Nutrients")
    private String nutrients;

    @Column(name = "MetricType")
    private String metricType;

    /**
     * A primitive int, so a new unsaved item has a yield goal of 0 until it is set.
     */
    @Column(name = "YieldGoal")
    private int yieldGoal;

    public static List<YieldItem> getAll() {
        return new Select()
                .from(YieldItem.class)
                .execute();

    }
    /**
     * Id is the primary-key column that Model supplies. executeSingle returns the first matching
     * row, or null when no row has that id.
     */
    public static YieldItem getItemById(long id) {
        return  new Select()
                .from(YieldItem.class)
                .where("Id = ?", id)
                .executeSingle();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNutrients() {
        return nutrients;
    }

    public void setNutrients(String nutrients) {
        this.nutrients = nutrients;
    }

    public String getMetricType() {
        return metricType;
    }

    public void setMetricType(String metricType) {
        this.metricType = metricType;
    }

    public int getYieldGoal() {
        return yieldGoal;
    }

    public void setYieldGoal(int yieldGoal) {
        this.yieldGoal = yieldGoal;
    }
}
