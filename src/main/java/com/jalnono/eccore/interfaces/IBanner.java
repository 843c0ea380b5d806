/*
 * Single setter through which a Banner model is pushed to an implementer.
 */
package com.jalnono.eccore.interfaces;

import com.jalnono.eccore.model.Banner;

public interface IBanner {
    void setBanner(Banner banner);
}
