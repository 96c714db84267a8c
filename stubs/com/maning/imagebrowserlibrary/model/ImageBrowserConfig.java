// Replacement (stubs/) of MNImageBrowser's ImageBrowserConfig: the option types of the browser (this app uses the defaults).
package com.maning.imagebrowserlibrary.model;

public class ImageBrowserConfig {

    public enum TransformType {
        Transform_Default
    }

    public enum IndicatorType {
        Indicator_Number
    }

    public enum ScreenOrientationType {
        Screenorientation_Default
    }
}
