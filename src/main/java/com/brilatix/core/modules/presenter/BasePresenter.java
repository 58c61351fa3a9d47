package com.brilatix.core.modules.presenter;

import com.brilatix.core.modules.view.BaseView;
import java.util.List;

/**
 * The presenter side of every screen contract: bound to its view while the view lives.
 */
public interface BasePresenter {

    <ViewType extends BaseView> void bindView(ViewType view);

    void unbindView();

    /**
     * Loads the texts of [keys] and sets them on the bound view; null loads nothing.
     */
    default void loadLocalization(List<String> keys) {
    }

    void onViewCreated();

    default void onViewDestroyed() {
    }
}
