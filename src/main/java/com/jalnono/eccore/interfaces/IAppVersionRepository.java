/*
 * Repository variant whose getAppVersion returns an AppVersion directly and takes no callback.
 */
package com.jalnono.eccore.interfaces;

import com.jalnono.eccore.model.AppVersion;

public interface IAppVersionRepository<T> extends IRepository<T> {

    public AppVersion getAppVersion();

}
