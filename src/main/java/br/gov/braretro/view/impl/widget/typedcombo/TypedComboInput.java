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
 * Combo cujo valor é o DTO escolhido e cujas opções vêm do seu presenter, página a página, pelo
 * texto digitado. O código de cada opção ({@link #getCodeValue}) é o valor do combo do toolkit e
 * o texto ({@link #getTextValue}) o que ele mostra; as opções da última consulta são os itens da
 * lista. O texto recebido do navegador seleciona a opção de texto igual a ele.
 */
public abstract class TypedComboInput<T> extends PeComboInput {

	/**
	 * Itens de uma página de opções.
	 */
	public static final int PAGE_SIZE = 10;

	/**
	 * Atributos do combo, com os campos das opções e o modelo HTML da lista.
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
	 * Responde a um pedido de opções do combo (evento com "query", "start" e "limit"): consulta o
	 * presenter e monta uma opção por linha da página.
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
			this.baseIndex = start == null ? 0 : start;
			this.pageSize = limit == null ? PAGE_SIZE : limit;
		}

		public void lookup() {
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
		 * As linhas da página consultada.
		 */
		public List<T> getRows() {
			PageDTO<T> page = combo.comboLookup.getPage();
			return page == null || page.items == null ? Collections.<T>emptyList() : page.items;
		}

		/**
		 * Os campos de uma opção: "code" (a posição), "value" (o código) e "text".
		 */
		public Map<String, Object> createOption(int index, T row) {
			Map<String, Object> option = new HashMap<String, Object>();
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
	 * Seleciona a opção, disparando a mudança de valor se o código mudou.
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
	 * O mesmo que {@link #setSelectedRow}.
	 */
	public void setSelectDto(T row) {
		setSelectedRow(row);
	}

	/**
	 * Um código posto diretamente no combo seleciona a opção desse código na última página.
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
	 * O texto digitado no navegador: consulta o presenter por ele e seleciona a opção de texto
	 * igual; sem essa opção o combo fica vazio e marcado como inválido.
	 */
	@Override
	public void setClientValue(String text) {
		final String texto = text == null ? "" : text.trim();
		T row = texto.isEmpty() ? null : findRow(texto, r -> texto.equals(getTextValue(r)));
		setSelectedRowSilently(row);
		if (row == null && !texto.isEmpty()) {
			markInvalid(texto + " não é uma opção válida");
		}
	}

	/**
	 * As opções da primeira página que correspondem ao texto; passam a ser os itens da lista.
	 */
	public List<Map<String, Object>> getOptions(String query) {
		return comboLookup == null ? Collections.<Map<String, Object>>emptyList() : carregar(query, 0).getOptions();
	}

	/**
	 * Os itens da última consulta (código e texto); antes da primeira, os da consulta sem texto.
	 */
	@Override
	public Map<Object, String> getListItems() {
		if (!carregado && comboLookup != null) {
			carregar(null, 0);
		}
		return super.getListItems();
	}

	/**
	 * A opção de código dado, procurada nas páginas da consulta sem texto.
	 */
	public T findRowByCode(String code) {
		return procurar(null, r -> code.equals(getCodeValue(r)));
	}

	/**
	 * Procura nas páginas da consulta pelo texto e, sem sucesso, nas da consulta sem texto.
	 */
	private T findRow(String query, Predicate<T> match) {
		T row = procurar(query, match);
		return row == null ? procurar(null, match) : row;
	}

	private T procurar(String query, Predicate<T> match) {
		if (comboLookup == null) {
			return null;
		}
		for (int base = 0;; base += PAGE_SIZE) {
			List<T> pagina = carregar(query, base).getRows();
			for (T row : pagina) {
				if (match.test(row)) {
					return row;
				}
			}
			PageDTO<T> page = comboLookup.getPage();
			if (pagina.isEmpty() || page == null || base + PAGE_SIZE >= page.totalCount) {
				return null;
			}
		}
	}

	/**
	 * Consulta uma página pelo provider do combo e a põe nos itens da lista.
	 */
	private TypedDataProvider<T> carregar(String query, int base) {
		Map<String, Object> values = new HashMap<String, Object>();
		values.put("query", query);
		values.put("start", base);
		values.put("limit", PAGE_SIZE);
		TypedDataProvider<T> provider = createProvider(new PeEventObject(this, PeAutoComplete.DATA_PROVIDER, values));
		provider.lookup();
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
