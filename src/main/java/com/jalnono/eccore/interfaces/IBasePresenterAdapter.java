/*
 * Pairs an item click by position with a nested view contract that redraws from new data.
 */
package com.jalnono.eccore.interfaces;

public interface IBasePresenterAdapter<T> {

    /**
     * Nested interfaces are implicitly static, so this T is a separate parameter and is not bound
     * to the outer T.
     */
    interface IPresenterView<T> {
        void refresh(T data);
    }

    void onItemClick(int position);

}
