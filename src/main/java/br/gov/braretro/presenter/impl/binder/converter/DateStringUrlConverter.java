/*
 * Date in the URL parameter as dd/MM/yyyy.
 */
package br.gov.braretro.presenter.impl.binder.converter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateStringUrlConverter implements UrlConverter<Date> {

    private static final String FORMAT = "dd/MM/yyyy";

    @Override
    public String convertToUrlType(Date value) {
        // Each call builds its own formatter, because SimpleDateFormat instances are not
        // thread-safe and so are not shared.
        return value == null ? null : new SimpleDateFormat(FORMAT).format(value);
    }

    @Override
    public Date convertToAttributeType(String text) {
        // Null or empty text gives null, which UrlBinder.read treats as leaving the field
        // unchanged.
        if (text == null || text.isEmpty()) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(FORMAT);
        // Non-lenient parsing rejects out-of-range fields, so day 31 of month 02 gives null
        // instead of rolling into the next month.
        format.setLenient(false);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
