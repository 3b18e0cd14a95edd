package br.gov.braretro.view.impl.databinding.converter;

import br.gov.braretro.common.databinding.FilterStatusConverter;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shows the filtered date in the filter bar as dd/MM/yyyy.
 */
public class DateFilterStatusConverter implements FilterStatusConverter<Date> {

	@Override
	public String getStatus(Date value) {
		// Null gives an empty text, which the filter bar leaves out of its summary.
		return value == null ? "" : new SimpleDateFormat("dd/MM/yyyy").format(value);
	}
}
