// Replacement (stubs/) of MNImageBrowser's OnPageChangeListener: the page the browser shows has changed.
package com.maning.imagebrowserlibrary.listeners;

public interface OnPageChangeListener {
    void onPageSelected(int position);
}
