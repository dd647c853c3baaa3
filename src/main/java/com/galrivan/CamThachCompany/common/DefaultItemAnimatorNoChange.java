package com.galrivan.CamThachCompany.common;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * Changed rows are redrawn in place, without the cross-fade.
 */
public class DefaultItemAnimatorNoChange extends DefaultItemAnimator {
    public DefaultItemAnimatorNoChange() {
        setSupportsChangeAnimations(false);
    }
}
