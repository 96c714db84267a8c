/*
 * Declares no members of its own, only those inherited from JsonRequestBase.
 */
package com.evtenix.peiwan.peiwan.json;

import com.evtenix.peiwan.json.JsonRequestBase;

public class ComfimOrderSuccessBean extends JsonRequestBase {
}
