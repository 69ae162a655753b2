/*
 * Four sign-up states for the current player, with State_Normal declared first.
 */
package com.aldador.golf.ui.activity;

enum SignUpState {
    /**
     * 正常状态
     */
    State_Normal,
    /**
     * 等待报名
     */
    Baoming_Waitting,
    /**
     * 已报名
     */
    Baoming_Passed,
    /**
     * 未报名
     */
    Baoming_No;
}
