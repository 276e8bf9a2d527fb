/*
 * Contract for presenters that receive their view through init.
 */
package com.prilalia.fertilizerremoval.presenter;

public interface BasePresenter<T> {
    void init(T view);
}
