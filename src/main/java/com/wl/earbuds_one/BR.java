/*
 * Numbered ids for bindable layout variables, mirrored by name in DataBinderMapperImpl.
 */
package com.wl.earbuds_one;

public class BR {
    public static final int _all = 0;

    public static final int click = 1;

    public static final int viewModel = 2;
}
