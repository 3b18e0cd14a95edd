package br.gov.braretro.presenter.impl.typedcombopresenter;

import br.gov.braretro.business.api.injection.ServiceInjector;
import br.gov.braretro.presentation.api.widget.typedcombo.TypedComboPresenter;
import br.gov.braretro.view.impl.widget.typedcombo.TypedComboInput;

import com.obdelix.seriet10.common.types.PageDTO;

/**
 * Base dos presenters de combos: recebe os serviços dos seus campos {@code @EsusAutowired} ao ser
 * criado, e a subclasse implementa a consulta de três argumentos, publicando o resultado com
 * {@link #setPage}.
 */
public abstract class BaseTypedComboPresenter<T> implements TypedComboPresenter<T> {

	protected TypedComboInput<T> typedCombo;

	private PageDTO<T> page;

	protected BaseTypedComboPresenter() {
		ServiceInjector.getInstance().inject(this);
	}

	public abstract void lookup(String query, int pageIndex, int pageLength);

	@Override
	public void lookup(String query, int pageIndex, int pageLength, Object... params) {
		lookup(query, pageIndex, pageLength);
	}

	/**
	 * Procura o id nas páginas da consulta sem texto e seleciona a opção encontrada, disparando a
	 * mudança de valor do combo.
	 */
	@Override
	public void lookupId(Object id) {
		if (id == null || typedCombo == null) {
			return;
		}
		T row = typedCombo.findRowByCode(id.toString());
		if (row != null) {
			typedCombo.setSelectDto(row);
		}
	}

	@Override
	public PageDTO<T> getPage() {
		return page;
	}

	protected void setPage(PageDTO<T> page) {
		this.page = page;
	}

	@Override
	public void setTypedCombo(TypedComboInput<T> typedCombo) {
		this.typedCombo = typedCombo;
	}
}
