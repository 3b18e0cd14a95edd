package br.gov.braretro.presentation.api.widget.typedcombo;

import br.gov.braretro.view.impl.widget.typedcombo.TypedComboInput;

import com.obdelix.seriet10.common.types.PageDTO;

/**
 * Source of the options of a {@link TypedComboInput}: looks up a page of DTOs by the typed text
 * and keeps the last page looked up, which the combo shows.
 */
public interface TypedComboPresenter<T> {

	/**
	 * Looks up page pageIndex (of pageLength items) of the options matching the query; the extra
	 * parameters are filters that the combo passes to presenters that know them.
	 */
	void lookup(String query, int pageIndex, int pageLength, Object... params);

	/**
	 * Selects in the combo the option whose code is the given id.
	 */
	void lookupId(Object id);

	/**
	 * The last page looked up, or null.
	 */
	PageDTO<T> getPage();

	/**
	 * Binds the combo that shows this presenter's pages and the selections made through lookupId.
	 */
	void setTypedCombo(TypedComboInput<T> typedCombo);
}
