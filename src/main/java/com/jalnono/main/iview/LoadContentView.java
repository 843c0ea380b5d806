package com.jalnono.main.iview;

import com.jalnono.eccore.interfaces.IBaseView;

/**
 * View contract of LoadContentActivity: the action bar and banner steps of IBaseView.
 */
public interface LoadContentView extends IBaseView {
}
