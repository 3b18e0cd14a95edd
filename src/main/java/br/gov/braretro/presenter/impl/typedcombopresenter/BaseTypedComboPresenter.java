package br.gov.braretro.presenter.impl.typedcombopresenter;

import br.gov.braretro.business.api.injection.ServiceInjector;
import br.gov.braretro.presentation.api.widget.typedcombo.TypedComboPresenter;
import br.gov.braretro.view.impl.widget.typedcombo.TypedComboInput;

import com.obdelix.seriet10.common.types.PageDTO;

/**
 * Base of the combo presenters: receives the services of its {@code @EsusAutowired} fields when
 * created, and the subclass implements the three-argument lookup, publishing the result with
 * {@link #setPage}.
 */
public abstract class BaseTypedComboPresenter<T> implements TypedComboPresenter<T> {

	protected TypedComboInput<T> typedCombo;

	private PageDTO<T> page;

	protected BaseTypedComboPresenter() {
		// Injection runs in the base constructor, before the subclass's field initializers. An
		// initializer that assigns an injected field would overwrite the service.
		ServiceInjector.getInstance().inject(this);
	}

	public abstract void lookup(String query, int pageIndex, int pageLength);

	@Override
	public void lookup(String query, int pageIndex, int pageLength, Object... params) {
		// Extra parameters are ignored.
		lookup(query, pageIndex, pageLength);
	}

	/**
	 * Looks for the id in the pages of the lookup without text and selects the option found,
	 * firing the value change of the combo.
	 */
	@Override
	public void lookupId(Object id) {
		// Without an id or a bound combo there is nothing to select.
		if (id == null || typedCombo == null) {
			return;
		}
		T row = typedCombo.findRowByCode(id.toString());
		// An id that is not found leaves the current selection as it was.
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
