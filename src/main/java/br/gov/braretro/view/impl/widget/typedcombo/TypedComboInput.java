package br.gov.braretro.view.impl.widget.typedcombo;

import br.gov.braretro.presentation.api.widget.typedcombo.TypedComboPresenter;

import com.lantanor.core.PeEventObject;
import com.lantanor.faces.gwt.PeAutoComplete;
import com.lantanor.faces.inputs.PeComboInput;
import com.lantanor.faces.structs.PeViewFields;
import com.obdelix.seriet10.common.types.PageDTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Combo whose value is the chosen DTO and whose options come from its presenter, page by page, by
 * the typed text. The code of each option ({@link #getCodeValue}) is the value of the toolkit's
 * combo and the text ({@link #getTextValue}) what it shows; the options of the last query are the
 * items of the list. The text received from the browser selects the option with the same text.
 */
public abstract class TypedComboInput<T> extends PeComboInput {

	/**
	 * Items of a page of options.
	 */
	public static final int PAGE_SIZE = 10;

	/**
	 * Attributes of the combo, with the fields of the options and the HTML template of the list.
	 */
	public static class Attributes<T> extends PeComboInput.Attributes {
		private PeViewFields fields;
		private String listTemplate;
		private String itemSelector;

		public PeViewFields getFields() {
			return fields;
		}

		public void setFields(PeViewFields fields) {
			this.fields = fields;
		}

		public String getListTemplate() {
			return listTemplate;
		}

		public String getItemSelector() {
			return itemSelector;
		}

		public void setListTemplate(String listTemplate, String itemSelector) {
			this.listTemplate = listTemplate;
			this.itemSelector = itemSelector;
		}
	}

	/**
	 * Answers a request for options of the combo (event with "query", "start" and "limit"):
	 * queries the presenter and builds one option per row of the page.
	 */
	public static class TypedDataProvider<T> {

		private final TypedComboInput<T> combo;
		private final String query;
		private final int baseIndex;
		private final int pageSize;

		@SuppressWarnings("unchecked")
		public TypedDataProvider(PeEventObject e) {
			this.combo = (TypedComboInput<T>) e.getSource();
			this.query = e.getString("query");
			Integer start = e.getInteger("start");
			Integer limit = e.getInteger("limit");
			// A missing start means the first row, and a missing limit means PAGE_SIZE.
			this.baseIndex = start == null ? 0 : start;
			this.pageSize = limit == null ? PAGE_SIZE : limit;
		}

		public void lookup() {
			// Page number is start divided by limit, rounded down: start 20 with limit 10 asks for
			// page 2, and start 25 also gives page 2. A limit of 0 divides by zero.
			combo.comboLookup.lookup(getQuery(), getBaseIndex() / getPageSize(), getPageSize());
		}

		public String getQuery() {
			return query;
		}

		public int getBaseIndex() {
			return baseIndex;
		}

		public int getPageSize() {
			return pageSize;
		}

		/**
		 * The rows of the queried page.
		 */
		public List<T> getRows() {
			PageDTO<T> page = combo.comboLookup.getPage();
			// No page, or a page without items, gives an empty list.
			return page == null || page.items == null ? Collections.<T>emptyList() : page.items;
		}

		/**
		 * The fields of an option: "code" (the position), "value" (the code) and "text".
		 */
		public Map<String, Object> createOption(int index, T row) {
			Map<String, Object> option = new HashMap<String, Object>();
			// "code" is the position in the page, not the row's code; the code goes in "value".
			option.put("code", index);
			option.put("value", combo.getCodeValue(row));
			option.put("text", combo.getTextValue(row));
			return option;
		}

		public List<Map<String, Object>> getOptions() {
			List<Map<String, Object>> options = new ArrayList<Map<String, Object>>();
			List<T> rows = getRows();
			for (int i = 0; i < rows.size(); i++) {
				options.add(createOption(i, rows.get(i)));
			}
			return options;
		}
	}

	protected TypedComboPresenter<T> comboLookup;

	private T selectDto;
	private final Map<Object, T> rows = new LinkedHashMap<Object, T>();
	private boolean carregado;

	public TypedComboInput(Attributes attrs) {
		this(null, attrs);
	}

	public TypedComboInput(TypedComboPresenter<T> presenter, Attributes attrs) {
		// Null attributes are replaced by defaults.
		super(attrs == null ? new Attributes() : attrs);
		setPresenter(presenter);
	}

	protected abstract String getCodeValue(T row);

	protected abstract String getTextValue(T row);

	public abstract Class<T> getTypeClass();

	protected TypedDataProvider<T> createProvider(PeEventObject e) {
		return new TypedDataProvider<T>(e);
	}

	public void setPresenter(TypedComboPresenter<T> presenter) {
		this.comboLookup = presenter;
		// Makes the next getListItems query the new presenter.
		this.carregado = false;
		if (presenter != null) {
			presenter.setTypedCombo(this);
		}
	}

	@Override
	public T getFieldValue() {
		return selectDto;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setFieldValue(Object value) {
		setSelectedRowSilently((T) value);
	}

	@Override
	public void clearFieldValue() {
		setSelectedRowSilently(null);
	}

	/**
	 * Selects the option, firing the value change if the code changed.
	 */
	public void setSelectedRow(T row) {
		selectDto = row;
		setValue(row == null ? null : getCodeValue(row), row == null ? null : getTextValue(row));
	}

	public void setSelectedRowSilently(T row) {
		selectDto = row;
		setValueSilently(row == null ? null : getCodeValue(row), row == null ? null : getTextValue(row));
	}

	/**
	 * The same as {@link #setSelectedRow}.
	 */
	public void setSelectDto(T row) {
		setSelectedRow(row);
	}

	/**
	 * A code put straight into the combo selects the option of that code in the last page.
	 */
	@Override
	public void setValueSilently(Object code, String text) {
		super.setValueSilently(code, text);
		Object value = getValue();
		if (value == null) {
			selectDto = null;
		} else if (selectDto == null || !value.equals(getCodeValue(selectDto))) {
			selectDto = rows.get(value);
		}
	}

	/**
	 * The text typed in the browser: queries the presenter with it and selects the option with the
	 * same text; without such an option the combo stays empty and marked as invalid.
	 */
	@Override
	public void setClientValue(String text) {
		// Null counts as empty, and spaces around the text are ignored.
		final String texto = text == null ? "" : text.trim();
		// Empty text clears the selection without marking the combo invalid.
		T row = texto.isEmpty() ? null : findRow(texto, r -> texto.equals(getTextValue(r)));
		setSelectedRowSilently(row);
		if (row == null && !texto.isEmpty()) {
			markInvalid(texto + " não é uma opção válida");
		}
	}

	/**
	 * The options of the first page that match the text; they become the items of the list.
	 */
	public List<Map<String, Object>> getOptions(String query) {
		// Each call replaces the items of the list with the first page of this query.
		return comboLookup == null ? Collections.<Map<String, Object>>emptyList() : carregar(query, 0).getOptions();
	}

	/**
	 * The items of the last query (code and text); before the first query, those of the query
	 * without text.
	 */
	@Override
	public Map<Object, String> getListItems() {
		if (!carregado && comboLookup != null) {
			carregar(null, 0);
		}
		return super.getListItems();
	}

	/**
	 * The option with the given code, searched in the pages of the query without text.
	 */
	public T findRowByCode(String code) {
		// code must not be null. The search leaves the items of the list as the last page it
		// queried.
		return procurar(null, r -> code.equals(getCodeValue(r)));
	}

	/**
	 * Searches the pages of the query by the text and, failing that, those of the query without
	 * text.
	 */
	private T findRow(String query, Predicate<T> match) {
		T row = procurar(query, match);
		// Falls back to the query without text, for when the presenter's filter does not return
		// the typed text among its results.
		return row == null ? procurar(null, match) : row;
	}

	private T procurar(String query, Predicate<T> match) {
		if (comboLookup == null) {
			return null;
		}
		// Walks pages of PAGE_SIZE until a match, an empty page, no page, or the end. With a
		// totalCount of 25, it queries bases 0, 10 and 20, then stops because 30 >= 25.
		for (int base = 0;; base += PAGE_SIZE) {
			List<T> pagina = carregar(query, base).getRows();
			for (T row : pagina) {
				if (match.test(row)) {
					return row;
				}
			}
			// The page of the query just made by carregar.
			PageDTO<T> page = comboLookup.getPage();
			if (pagina.isEmpty() || page == null || base + PAGE_SIZE >= page.totalCount) {
				return null;
			}
		}
	}

	/**
	 * Queries a page through the provider of the combo and puts it in the items of the list.
	 */
	private TypedDataProvider<T> carregar(String query, int base) {
		Map<String, Object> values = new HashMap<String, Object>();
		values.put("query", query);
		values.put("start", base);
		values.put("limit", PAGE_SIZE);
		TypedDataProvider<T> provider = createProvider(new PeEventObject(this, PeAutoComplete.DATA_PROVIDER, values));
		provider.lookup();
		// Only the rows of the latest page can be found by code in setValueSilently. A code
		// repeated within a page keeps the later row.
		rows.clear();
		Map<Object, String> items = new LinkedHashMap<Object, String>();
		for (T row : provider.getRows()) {
			rows.put(getCodeValue(row), row);
			items.put(getCodeValue(row), getTextValue(row));
		}
		setListItems(items);
		carregado = true;
		return provider;
	}
}
