/*
 * Typed combo over the constants of one enum class. The code is the constant's name, and the text
 * is its EnumDescription description or else its toString. An inner presenter, set at
 * construction, filters and pages the constants.
 */
package br.gov.bradebex.esus.widgets.typedcombo;

import br.gov.braretro.presenter.impl.typedcombopresenter.BaseTypedComboPresenter;
import br.gov.braretro.view.impl.widget.typedcombo.TypedComboInput;
import br.ufsc.bridge.pec.model.common.EnumDescription;

import com.lantanor.util.StringUtils;
import com.obdelix.seriet10.common.types.PageDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Combo of the constants of an enum, with the description of each as text. The options are
 * filtered by the typed text, ignoring case and accents.
 */
public class EnumTypedCombo<E extends Enum<E>> extends TypedComboInput<E> {

	private final Class<E> enumClass;

	public EnumTypedCombo(Class<E> enumClass) {
		super(new Attributes());
		this.enumClass = enumClass;
		// Set after enumClass is assigned, because the presenter reads it on every lookup.
		setPresenter(new EnumPresenter());
	}

	@Override
	protected String getCodeValue(E row) {
		return row.name();
	}

	@Override
	protected String getTextValue(E row) {
		return row instanceof EnumDescription ? ((EnumDescription) row).getDescricao() : row.toString();
	}

	@Override
	public Class<E> getTypeClass() {
		return enumClass;
	}

	/**
	 * Pages the enum constants whose text contains the query.
	 */
	private class EnumPresenter extends BaseTypedComboPresenter<E> {

		@Override
		public void lookup(String query, int pageIndex, int pageLength) {
			String filtro = normalizar(query);
			List<E> encontrados = new ArrayList<E>();
			for (E constante : enumClass.getEnumConstants()) {
				// Both the query and each constant's text are normalized; a null or blank query
				// keeps every constant.
				if (filtro.isEmpty() || normalizar(getTextValue(constante)).contains(filtro)) {
					encontrados.add(constante);
				}
			}
			// Example: with 7 matches and pageLength 5, page 1 runs from 5 to 7 and holds two
			// constants. Page 3 clamps both ends to 7 and is empty, and the total stays 7.
			int inicio = Math.min(pageIndex * pageLength, encontrados.size());
			int fim = Math.min(inicio + pageLength, encontrados.size());
			// The page is copied out of the subList view, so it does not depend on encontrados.
			setPage(new PageDTO<E>(new ArrayList<E>(encontrados.subList(inicio, fim)), encontrados.size()));
		}

		private String normalizar(String texto) {
			// Passes the text through StringUtils.RemoveDiacritics, trims it and lower-cases it;
			// null becomes the empty filter.
			return texto == null ? "" : StringUtils.RemoveDiacritics(texto).trim().toLowerCase();
		}
	}
}
