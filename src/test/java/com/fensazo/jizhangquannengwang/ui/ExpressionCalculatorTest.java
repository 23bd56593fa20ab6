/*
 * Checks ExpressionCalculator through two entry points. The first, evaluate, takes an expression
 * already split into keypad tokens and returns the display text. The second, the static priority
 * method, gives an int code for a pair of the last token and the next key. Results are compared as
 * strings, so rounding and the dropping of trailing zeros are part of what is asserted. Each
 * tested failure comes back as the text Error rather than as an exception.
 */
package com.fensazo.jizhangquannengwang.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;

public class ExpressionCalculatorTest {
    /**
     * Builds a fresh calculator for every call, so no state carries from one assertion to the
     * next.
     */
    private static String eval(String... tokens) {
        return new ExpressionCalculator().evaluate(Arrays.asList(tokens));
    }

    @Test
    public void evaluatesWithPrecedenceAndParentheses() {
        assertEquals("14", eval("2", "+", "3", "×", "4"));
        assertEquals("20", eval("(", "2", "+", "3", ")", "×", "4"));
        // Subtraction must group left to right: (10 - 6) - 3 = 1, whereas 10 - (6 - 3) would give
        // 7.
        assertEquals("1", eval("10", "-", "6", "-", "3"));
        // Division also groups left to right: (10 ÷ 2) ÷ 2 = 2.5, where right grouping would give
        // 10.
        assertEquals("2.5", eval("10", "÷", "2", "÷", "2"));
        assertEquals("-6", eval("(", "-", "3", ")", "×", "2"));
        // 2π is 6.283185307179586 as a double, so the expected text shows the result rounded to
        // ten decimal places.
        assertEquals("6.2831853072", eval("2", "×", "π"));
        // In plain double arithmetic 0.1 + 0.2 is 0.30000000000000004, so this expects the shown
        // result to be rounded or computed in decimal.
        assertEquals("0.3", eval("0.1", "+", "0.2"));
    }

    @Test
    public void badExpressionsGiveError() {
        assertEquals("Error", eval("1", "÷", "0"));
        // A zero divisor that only appears once the bracket is evaluated must still give Error.
        assertEquals("Error", eval("1", "÷", "(", "2", "-", "2", ")"));
        assertEquals("Error", eval("2", "+"));
        assertEquals("Error", eval("2", ")", "3"));
        assertEquals("Error", eval("."));
    }

    @Test
    public void priorityCodesDriveTheKeypad() {
        // The first argument is the token already at the end of the expression and the second is
        // the key being pressed.
        assertEquals(3, ExpressionCalculator.priority("0", "7"));   // the start 0 gives way
        assertEquals(2, ExpressionCalculator.priority("12", "7"));  // digits extend a number
        assertEquals(2, ExpressionCalculator.priority("12", "."));
        assertEquals(4, ExpressionCalculator.priority("1.2", ".")); // one point per number
        assertEquals(5, ExpressionCalculator.priority("12", "+"));
        assertEquals(3, ExpressionCalculator.priority("×", "-"));   // operators replace operators
        assertEquals(6, ExpressionCalculator.priority("+", "÷"));
        assertEquals(1, ExpressionCalculator.priority("+", "("));
        assertEquals(1, ExpressionCalculator.priority("(", "-"));   // a sign may open a bracket
        assertEquals(4, ExpressionCalculator.priority("(", ")"));
        assertEquals(4, ExpressionCalculator.priority(")", "5"));
        assertEquals(1, ExpressionCalculator.priority("5", ")"));
    }
}
