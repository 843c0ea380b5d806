package com.jalnono.main.fragment;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.interfaces.ISafeContext;

/**
 * Base of the app's list fragments: a BaseFragment that is told when work arrives after it has
 * lost its activity (context), so nothing touches its views then.
 */
public class BaseMainFragment extends BaseFragment implements ISafeContext {

    @Override
    public void OnNonSafetyContext() {
        Utils.printMessage("Fragment " + getClass().getSimpleName() + " is not attached to an activity");
    }
}
