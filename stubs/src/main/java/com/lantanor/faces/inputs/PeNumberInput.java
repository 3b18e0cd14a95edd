/*
 * Stand-in for the web UI toolkit (com.lantanor), which no registry serves: a number input holding
 * a Double.
 */
package com.lantanor.faces.inputs;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class PeNumberInput extends PeInput<Double> {

    public static class Attributes extends PeInput.Attributes {
        private boolean allowDecimals = true;
        private boolean allowNegative = true;
        private Integer decimalPrecision;
        private String decimalSeparator = ",";
        private Double maxValue;
        private Double minValue;

        public void setAllowDecimals(boolean allowDecimals) {
            this.allowDecimals = allowDecimals;
        }

        public void setAllowNegative(boolean allowNegative) {
            this.allowNegative = allowNegative;
        }

        public void setDecimalPrecision(Integer decimalPrecision) {
            this.decimalPrecision = decimalPrecision;
        }

        public void setDecimalSeparator(char decimalSeparator) {
            this.decimalSeparator = String.valueOf(decimalSeparator);
        }

        public void setMaxValue(Double maxValue) {
            this.maxValue = maxValue;
        }

        public void setMinValue(Double minValue) {
            this.minValue = minValue;
        }
    }

    private final Attributes numberAttrs;
    private int minLength;

    public PeNumberInput() {
        this(new Attributes());
    }

    public PeNumberInput(Attributes attrs) {
        super(attrs);
        this.numberAttrs = attrs;
    }

    /**
     * Reads the number as the browser would take it; text that is no number, or that breaks the
     * input's limits, is left out and the input is marked invalid.
     */
    @Override
    protected Double parse(String text) {
        String normalized = text.replace(numberAttrs.decimalSeparator, ".");
        BigDecimal number;
        try {
            number = new BigDecimal(normalized);
        } catch (NumberFormatException e) {
            markInvalid(text + " não é um número válido");
            return null;
        }
        if (normalized.replaceAll("[^0-9]", "").length() < minLength) {
            markInvalid("O tamanho mínimo para este campo é " + minLength);
            return null;
        }
        if (!numberAttrs.allowNegative && number.signum() < 0) {
            markInvalid("O valor mínimo para este campo é 0");
            return null;
        }
        if (!numberAttrs.allowDecimals) {
            number = number.setScale(0, RoundingMode.DOWN);
        } else if (numberAttrs.decimalPrecision != null) {
            number = number.setScale(numberAttrs.decimalPrecision, RoundingMode.HALF_UP);
        }
        if (numberAttrs.maxValue != null && number.doubleValue() > numberAttrs.maxValue) {
            markInvalid("O valor máximo para este campo é " + format(numberAttrs.maxValue));
            return null;
        }
        if (numberAttrs.minValue != null && number.doubleValue() < numberAttrs.minValue) {
            markInvalid("O valor mínimo para este campo é " + format(numberAttrs.minValue));
            return null;
        }
        return number.doubleValue();
    }

    @Override
    protected String format(Double value) {
        BigDecimal number = BigDecimal.valueOf(value).stripTrailingZeros();
        return number.toPlainString().replace(".", numberAttrs.decimalSeparator);
    }

    public void setMaxValue(Double maxValue) {
        numberAttrs.maxValue = maxValue;
    }

    public void setAllowDecimals(boolean allowDecimals) {
        numberAttrs.allowDecimals = allowDecimals;
    }

    /**
     * Digits the number must have at least; a shorter one is marked invalid.
     */
    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    public void setMinValue(Double minValue) {
        numberAttrs.minValue = minValue;
    }
}
