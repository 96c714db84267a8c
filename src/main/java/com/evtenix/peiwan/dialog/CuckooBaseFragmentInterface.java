/*
 * Lifecycle hooks and the click handler that a base dialog fragment implements.
 */
package com.evtenix.peiwan.dialog;

import android.view.View;

public interface CuckooBaseFragmentInterface {

    void init();

    void onClick(View v);

    void initView(View view);

    void initData();
}
