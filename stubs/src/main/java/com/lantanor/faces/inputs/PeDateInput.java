/*
 * Stand-in for the web UI toolkit (com.lantanor), which no registry serves: a date input, typed as
 * dd/MM/yyyy.
 */
package com.lantanor.faces.inputs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PeDateInput extends PeInput<Date> {

    private static final String FORMAT = "dd/MM/yyyy";

    public static class Attributes extends PeInput.Attributes {
        private Date maxValue;
        private Date minValue;

        public void setMaxValue(Date maxValue) {
            this.maxValue = maxValue;
        }

        public void setMinValue(Date minValue) {
            this.minValue = minValue;
        }
    }

    private Date maxValue;
    private Date minValue;

    public PeDateInput(Attributes attrs) {
        super(attrs);
        this.maxValue = attrs.maxValue;
        this.minValue = attrs.minValue;
    }

    @Override
    protected Date parse(String text) {
        SimpleDateFormat format = new SimpleDateFormat(FORMAT);
        format.setLenient(false);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            markInvalid(text + " não é uma data válida - deve estar no formato " + FORMAT);
            return null;
        }
    }

    @Override
    protected String format(Date value) {
        return new SimpleDateFormat(FORMAT).format(value);
    }

    public void setMaxValue(Date maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(Date minValue) {
        this.minValue = minValue;
    }
}
