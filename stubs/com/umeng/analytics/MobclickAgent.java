// Stand-in (stubs/) for the Umeng analytics agent: calls are accepted, no statistics are collected or sent.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public enum EScenarioType {
        E_UM_NORMAL, E_UM_GAME
    }

    private static EScenarioType scenarioType = EScenarioType.E_UM_NORMAL;

    private MobclickAgent() {
    }

    public static void setScenarioType(Context context, EScenarioType type) {
        scenarioType = type;
    }
}
