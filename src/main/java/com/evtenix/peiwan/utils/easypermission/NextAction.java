package com.evtenix.peiwan.utils.easypermission;

/**
 * Controller for the next act.
 * 接下来的动作 表示
 */
public interface NextAction {

    /**
     * Perform next action.
     *
     * @param actionType next action type, see {@link NextActionType}.
     */
    void next(NextActionType actionType);

}
