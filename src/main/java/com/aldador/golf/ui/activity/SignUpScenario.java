/*
 * Six sign-up cases in ordinal order: three for the first phase, then three for the second, with
 * each group starting with the creator case.
 */
package com.aldador.golf.ui.activity;

enum SignUpScenario {
    /**
     * 招募中，发起人
     */
    BAOMING_IN_FAQIREN,
    /**
     * 招募中，非发起人，已报名
     */
    BAOMING_IN_NOFAQIREN_BAOMING_YES,
    /**
     * 招募中，非发起人，未报名
     */
    BAOMING_IN_NOFAQIREN_BAOMING_NO,

    /**
     * 结束后，发起人
     */
    BAOMING_END_FAQIREN,
    /**
     * 结束后，非发起人，已报名
     */
    BAOMING_END_NOFAQIREN_BAOMING_YES,
    /**
     * 结束后，非发起人，未报名
     */
    BAOMING_END_NOFAQIREN_BAOMING_NO;
}
