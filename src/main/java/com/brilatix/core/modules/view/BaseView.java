package com.brilatix.core.modules.view;

import java.util.List;
import java.util.Map;

/**
 * The view side of every screen contract. Written in Java so that the views' two forms,
 * {@code getLocalizationKeys()} and mutable or read-only maps in {@code setLocalization}, both
 * override it.
 */
public interface BaseView {

    /**
     * The localisation keys the view shows; the presenter loads them and hands the texts back.
     */
    List<String> getLocalizationKeys();

    void setLocalization(Map<String, String> texts);

    default void showLoading() {
    }

    default void hideLoading() {
    }
}
