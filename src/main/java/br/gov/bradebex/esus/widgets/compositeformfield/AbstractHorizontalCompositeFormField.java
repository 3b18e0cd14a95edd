package br.gov.bradebex.esus.widgets.compositeformfield;

import br.gov.braretro.presentation.api.TypeArguments;
import br.gov.braretro.view.impl.databinding.FieldBinder;
import br.gov.braretro.view.impl.databinding.StashField;
import br.ufsc.bridge.metafy.MetaField;

import com.lantanor.faces.PeWidget;
import com.lantanor.faces.core.api.CompositeFormField;
import com.lantanor.faces.core.api.FormField;
import com.lantanor.faces.core.api.SimpleFormField;
import com.lantanor.faces.core.api.WidgetFormField;
import com.lantanor.faces.layouts.PeHorizontalData;
import com.lantanor.faces.panels.PeHorizontalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;

import java.util.Map;

/**
 * Form field made of other fields, side by side: its value is a form (of the type of
 * {@link #getTypeClass()}) whose properties the subclass binds to the fields through the
 * {@link #binder}.
 */
public abstract class AbstractHorizontalCompositeFormField<T> extends PeHorizontalPanel
		implements CompositeFormField<T>, WidgetFormField<T>, SimpleFormField<T> {

	private static final String COR_INVALIDO = "#FFB2B2";

	protected FieldBinder<T> binder;

	protected AbstractHorizontalCompositeFormField() {
		super(new PeHorizontalPanel.Attributes());
		// The attributes given to super are replaced at once by the overridable
		// createMainPanelAttributes. An override runs before the subclass's own fields are
		// initialized.
		setAttributes(createMainPanelAttributes());
		// The binder is created only after that, so an override of createMainPanelAttributes must
		// not use binder.
		binder = new FieldBinder<T>(getTypeClass());
	}

	/**
	 * The form's class: the type argument with which the subclass extends this class.
	 */
	public Class<T> getTypeClass() {
		return TypeArguments.resolve(getClass(), AbstractHorizontalCompositeFormField.class, 0);
	}

	protected PeHorizontalPanel.Attributes createMainPanelAttributes() {
		PeHorizontalPanel.Attributes attributes = new PeHorizontalPanel.Attributes();
		attributes.setSpacing(5);
		attributes.setMargin(new int[] { 5 });
		return attributes;
	}

	protected PeHorizontalData createDefaultLayoutData(MetaField<?> key) {
		return new PeHorizontalData(PeHorizontalAlignment.LEFT, PeVerticalAlignment.TOP);
	}

	/**
	 * Binds the property to the field and puts the field in the panel.
	 */
	protected <V> void attach(MetaField<V> key, FormField<? super V> field) {
		binder.bind(key, field);
		// The cast fails unless the field is also a PeWidget.
		add((PeWidget<?>) field, createDefaultLayoutData(key));
	}

	@Override
	public T getFieldValue() {
		return binder.fillOut();
	}

	@Override
	public void setFieldValue(T value) {
		binder.fillIn(value);
	}

	/**
	 * Clears the fields on the screen; the values stored without a widget stay.
	 */
	@Override
	public void clearFieldValue() {
		for (MetaField<?> key : binder.getProperties()) {
			FormField<?> field = binder.get(key);
			// Stash fields hold values that have no widget, so they keep their value here.
			if (!(field instanceof StashField)) {
				field.clearFieldValue();
			}
		}
	}

	@Override
	public void markInvalid(Map<String, Exception> errors) {
		binder.markInvalid(errors);
	}

	@Override
	public void markInvalid(String message) {
		// Marks the whole composite at once, unlike the map overload, which marks each bound
		// field.
		setHint(message);
		setBackgroundColor(COR_INVALIDO);
	}

	@Override
	public void clearInvalid() {
		setHint(null);
		setBackgroundColor(null);
		// Clears both this composite's own hint and colour and the marks on the bound fields.
		binder.clearInvalid();
	}
}
