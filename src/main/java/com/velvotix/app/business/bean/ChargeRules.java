/*
 * Read-only fee schedule: a list of tiers plus a text that explains them.
 */
package com.velvotix.app.business.bean;

import java.util.List;

/**
 * Fee rules of the coupon service: fee tiers and their description.
 */
public class ChargeRules extends Entity {

    private List<RulesBean> rules;
    /**
     * Descriptive text, kept separate from the tier numbers.
     */
    private String ruleDetail;

    public List<RulesBean> getRules() {
        return rules;
    }

    public String getRuleDetail() {
        return ruleDetail;
    }

    /**
     * One fee tier: a trade between min and max yuan (max 0 = no upper bound) costs fee.
     */
    public static class RulesBean extends Entity {

        /**
         * The bounds are whole numbers, while fee is a double.
         */
        private int min;
        private int max;
        private double fee;

        public int getMin() {
            return min;
        }

        public int getMax() {
            return max;
        }

        public double getFee() {
            return fee;
        }
    }
}
