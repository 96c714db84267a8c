/*
 * Adds no fields of its own, and the nested AnchorSignBean declares no members.
 */
package com.evtenix.peiwan.json;

public class JsonRequestAnchorSign extends JsonRequestBase {

    public static class AnchorSignBean {
    }
}
