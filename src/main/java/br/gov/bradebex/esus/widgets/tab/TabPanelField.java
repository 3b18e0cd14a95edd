/*
 * Form field over TabPanel whose value is the key each tab was added with. setFieldValue selects
 * the tab mapped to a value, getFieldValue scans the map for the key of the selected tab, and
 * clearFieldValue clears the selection. Tabs must be added with the three-argument addTab, since
 * the two-argument form throws.
 */
package br.gov.bradebex.esus.widgets.tab;

import com.lantanor.faces.PeWidget;
import com.lantanor.faces.core.api.FormField;

import java.util.HashMap;
import java.util.Map;

public class TabPanelField<T> extends TabPanel implements FormField<T> {

	protected Map<T, Tab> tabValues = new HashMap<T, Tab>();

	private Class<T> typeClass;

	public TabPanelField(final Class<T> typeClass) {
		this(new Attributes<T>(typeClass));
	}

	public TabPanelField(final Attributes<T> attributes) {

		super(attributes);
		typeClass = attributes.getTypeClass();
	}

	public Tab addTab(final String titulo, final PeWidget<?> tabContent, final T value) {

		// The super call reaches TabPanel's addTab directly, bypassing the throwing override
		// below.
		Tab tab = super.addTab(titulo, tabContent);

		// A value already in use is remapped to the new tab; the earlier tab stays, but
		// getFieldValue returns null while it is selected.
		tabValues.put(value, tab);

		return tab;
	}

	/**
	 * Utilizar o método com informação de valor de aba
	 */
	@Override
	@Deprecated
	public Tab addTab(final String titulo, final PeWidget<?> tabContent) {

		throw new UnsupportedOperationException("Usar o método que informa qual o valor da aba. " + "TabPanelField.addTab(String titulo, PeWidget<?> tabContent, T value)");
	}

	@Override
	public T getFieldValue() {

		if (getSelectedTab() != null) {
			// Reverse lookup by scanning every entry; Tab does not override equals, so only the
			// same object matches.
			for (Map.Entry<T, Tab> entry : tabValues.entrySet()) {
				if (entry.getValue().equals(getSelectedTab())) {
					return entry.getKey();
				}
			}
		}
		return null;
	}

	@Override
	public void setFieldValue(final T value) {

		// An unknown value maps to null, which deselects the current tab and calls the listener
		// with null.
		setSelectedTab(tabValues.get(value));
	}

	@Override
	public void clearFieldValue() {
		clearTabSelection();
	}

	public Class<T> getTypeClass() {
		return typeClass;
	}

	public static class Attributes<T> extends TabPanel.Attributes {

		private Class<T> typeClass;

		/**
		 * Ao usar o construtor dessa classe a tab não será selecionada automaticamente.
		 * 
		 * @param typeClass
		 */
		public Attributes(final Class<T> typeClass) {
			super();
			this.typeClass = typeClass;
			// Turns auto-select off, so a new field shows no tab until a value is set or a button
			// is clicked.
			this.setAutoSelectFirst(false);
		}

		public Class<T> getTypeClass() {
			return typeClass;
		}

		public void setTypeClass(final Class<T> typeClass) {
			this.typeClass = typeClass;
		}

	}

}
