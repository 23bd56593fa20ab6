package com.fensazo.jizhangquannengwang.ui;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * The calculator's expression: tokens are numbers ("12.5", "-3"), "π", "(", ")" and the operators + - × ÷.
 * evaluate gives the value as plain decimal text ("-12.5") or "Error"; a "(" left open at the end is closed.
 */
public class ExpressionCalculator {
    private List<String> tokens;
    private int pos;

    public String evaluate(List<String> expression) {
        tokens = expression;
        pos = 0;
        try {
            double v = sum();
            if (pos != tokens.size() || Double.isNaN(v) || Double.isInfinite(v)) return "Error";
            return BigDecimal.valueOf(v).setScale(10, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        } catch (RuntimeException e) { // malformed expression or division by zero
            return "Error";
        }
    }

    private String peek() {
        return pos < tokens.size() ? tokens.get(pos) : "";
    }

    private double sum() {
        double v = product();
        while (peek().equals("+") || peek().equals("-")) v = tokens.get(pos++).equals("+") ? v + product() : v - product();
        return v;
    }

    private double product() {
        double v = factor();
        while (isMultiplyOrDivide(peek())) {
            boolean times = tokens.get(pos++).equals("×");
            double d = factor();
            if (!times && d == 0) throw new ArithmeticException("division by zero");
            v = times ? v * d : v / d;
        }
        return v;
    }

    private double factor() {
        String t = peek();
        pos++;
        if (t.equals("-")) return -factor();
        if (t.equals("π")) return Math.PI;
        if (t.equals("(")) {
            double v = sum();
            if (peek().equals(")")) pos++;
            else if (pos < tokens.size()) throw new IllegalArgumentException("expected )");
            return v;
        }
        return Double.parseDouble(t); // anything else must be a number
    }

    /**
     * What the key does after the last token cur: 1 append (5 when the key is an operator), 2 extend cur,
     * 3 replace cur (6 when an operator is replaced by × or ÷), 4 reject.
     */
    public static int priority(String cur, String key) {
        boolean digit = key.matches("\\d");
        if (isBinaryOperator(cur)) {
            if (isBinaryOperator(key)) return isMultiplyOrDivide(key) ? 6 : 3;
            return key.equals(")") ? 4 : 1;
        }
        if (cur.equals("(")) return key.equals(")") || isMultiplyOrDivide(key) || key.equals("+") ? 4 : 1;
        if (cur.equals("π") || cur.equals(")")) return isBinaryOperator(key) ? 5 : key.equals(")") ? 1 : 4;
        // cur is a number
        if (isBinaryOperator(key)) return 5;
        if (key.equals(")")) return 1;
        if (key.equals(".")) return cur.contains(".") ? 4 : 2;
        if (cur.equals("0")) return 3; // a lone 0 gives way to a digit, "(" or π
        return digit ? 2 : 4;
    }

    /** Any key that is not part of an operand: + - × ÷ ( ). */
    public static boolean isOperator(String s) {
        return isBinaryOperator(s) || "(".equals(s) || ")".equals(s);
    }

    public static boolean isBinaryOperator(String s) {
        return "+".equals(s) || "-".equals(s) || isMultiplyOrDivide(s);
    }

    public static boolean isMultiplyOrDivide(String s) {
        return "×".equals(s) || "÷".equals(s);
    }
}
