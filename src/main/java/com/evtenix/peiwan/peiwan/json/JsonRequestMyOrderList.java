/*
 * Declares no members beyond those inherited from JsonRequestBase.
 */
package com.evtenix.peiwan.peiwan.json;

import com.evtenix.peiwan.json.JsonRequestBase;

public class JsonRequestMyOrderList extends JsonRequestBase {
}
