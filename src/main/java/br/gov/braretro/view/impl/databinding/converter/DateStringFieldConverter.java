/*
 * Converts a Date property to dd/MM/yyyy text and back, creating a new SimpleDateFormat on each
 * call.
 */
package br.gov.braretro.view.impl.databinding.converter;

import br.gov.braretro.common.databinding.FieldConverter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shows a date as dd/MM/yyyy; a text that is not a date becomes null.
 */
public class DateStringFieldConverter implements FieldConverter<Date, String> {

	private static final String FORMATO = "dd/MM/yyyy";

	@Override
	public Class<Date> getAttributeType() {
		return Date.class;
	}

	@Override
	public Date convertToAttributeType(String value) {
		if (value == null || value.trim().isEmpty()) {
			return null;
		}
		SimpleDateFormat format = new SimpleDateFormat(FORMATO);
		// Strict parsing rejects day 31 of month 02 instead of rolling it into the next month.
		// That failure gives null, the same as blank or null text.
		format.setLenient(false);
		try {
			return format.parse(value.trim());
		} catch (ParseException e) {
			return null;
		}
	}

	@Override
	public String convertToViewType(Date value) {
		return value == null ? null : new SimpleDateFormat(FORMATO).format(value);
	}
}
