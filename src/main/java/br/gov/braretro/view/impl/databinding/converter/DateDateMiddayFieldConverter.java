package br.gov.braretro.view.impl.databinding.converter;

import br.gov.braretro.common.databinding.FieldConverter;

import java.util.Calendar;
import java.util.Date;

/**
 * Stores the date chosen in a date field at midday, so that the day does not change when going
 * through another time zone.
 */
public class DateDateMiddayFieldConverter implements FieldConverter<Date, Date> {

	@Override
	public Class<Date> getAttributeType() {
		return Date.class;
	}

	@Override
	public Date convertToAttributeType(Date value) {
		if (value == null) {
			return null;
		}
		// Uses the default time zone, the one the date input works in.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(value);
		// With the hour at 12, a zone shift of less than 12 hours keeps the calendar day. For
		// example, the 23rd at 00:00 becomes the 23rd at 12:00.
		calendar.set(Calendar.HOUR_OF_DAY, 12);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTime();
	}

	@Override
	public Date convertToViewType(Date value) {
		// Shown as stored; the midday hour is not visible in a date field.
		return value;
	}
}
