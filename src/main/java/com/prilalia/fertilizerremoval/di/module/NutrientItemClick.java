/*
 * Callback reporting which nutrient item position was clicked.
 */
package com.prilalia.fertilizerremoval.di.module;

public interface NutrientItemClick {
    void NutrientItemClick(int position);
}
