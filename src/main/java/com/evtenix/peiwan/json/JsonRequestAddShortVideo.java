/*
 * Adds no fields, so only the inherited code, msg and follow_num are bound.
 */
package com.evtenix.peiwan.json;

public class JsonRequestAddShortVideo extends JsonRequestBase {
}
