package br.gov.braretro.presentation.api.widget.typedcombo;

import br.gov.braretro.view.impl.widget.typedcombo.TypedComboInput;

import com.obdelix.seriet10.common.types.PageDTO;

/**
 * Fonte das opções de um {@link TypedComboInput}: consulta uma página de DTOs pelo texto digitado
 * e guarda a última página consultada, que o combo mostra.
 */
public interface TypedComboPresenter<T> {

	/**
	 * Consulta a página pageIndex (de pageLength itens) das opções que correspondem à query; os
	 * parâmetros extras são filtros que o combo passa a presenters que os conhecem.
	 */
	void lookup(String query, int pageIndex, int pageLength, Object... params);

	/**
	 * Seleciona no combo a opção cujo código é o id dado.
	 */
	void lookupId(Object id);

	/**
	 * A última página consultada, ou nulo.
	 */
	PageDTO<T> getPage();

	void setTypedCombo(TypedComboInput<T> typedCombo);
}
