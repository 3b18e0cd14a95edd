package br.gov.braretro.view.impl.widget.groupinput;

import br.gov.braretro.view.impl.enums.style.EsusFonte;
import br.ufsc.bridge.pec.model.common.EnumDescription;

import com.lantanor.core.IPeEventListener;
import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.PeLabel;
import com.lantanor.faces.PeWidget;
import com.lantanor.faces.core.api.SimpleFormField;
import com.lantanor.faces.core.api.WidgetFormField;
import com.lantanor.faces.inputs.PeInput;
import com.lantanor.faces.layouts.PeGridData;
import com.lantanor.faces.panels.PeGridPanel;
import com.lantanor.faces.panels.PeVerticalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Panel of options (check boxes or radios), one per value, built in groups: each {@link #render}
 * adds a group with its title and a grid of options. The value of the field is the list of the
 * checked values, in the order of the options. A change in an option calls the VALUE_CHANGED
 * listeners of the group's attributes (which the subclass passes to the option) and then those of
 * the panel, with the event of the option in "actualsource".
 */
public abstract class GroupFieldSetPanelBooleanInput<T> extends PeVerticalPanel
		implements WidgetFormField<List<T>>, SimpleFormField<List<T>> {

	private static final String COR_INVALIDO = "#FFB2B2";

	/**
	 * A group of options: the values, the number of columns of the grid, the title and the name
	 * that links the radios of the group.
	 */
	public static class Attributes<T> extends PeGridPanel.Attributes {
		private List<T> values = new ArrayList<T>();
		private String groupRadioName;

		public Attributes(int numColumns) {
			super(numColumns);
		}

		public List<T> getValues() {
			return values;
		}

		public void setValues(List<T> values) {
			this.values = values;
		}

		public String getGroupRadioName() {
			return groupRadioName;
		}

		public void setGroupRadioName(String groupRadioName) {
			this.groupRadioName = groupRadioName;
		}

		public boolean hasEventListener(int eventId) {
			return getEventListener(eventId) != null;
		}
	}

	/**
	 * LinkedHashMap keeps the options in render order, which is the order getFieldValue returns. A
	 * value rendered again in a later group replaces its earlier option in the map, while the
	 * older widget stays on screen.
	 */
	private final Map<T, WidgetFormField<Boolean>> entries = new LinkedHashMap<T, WidgetFormField<Boolean>>();
	/**
	 * Titles are keyed by caption text, so when two groups share a caption only the last label is
	 * reachable by setLabeFieldSetPanel.
	 */
	private final Map<String, PeLabel> captions = new HashMap<String, PeLabel>();

	public GroupFieldSetPanelBooleanInput() {
		this(new PeVerticalPanel.Attributes());
	}

	public GroupFieldSetPanelBooleanInput(PeVerticalPanel.Attributes attrs) {
		super(attrs);
	}

	/**
	 * The option of a value of the group.
	 */
	public abstract WidgetFormField<Boolean> createWidget(T entry, Attributes<T> attrs);

	/**
	 * Adds a group of options to the panel.
	 */
	public void render(Attributes<T> attrs) {
		// A null or blank caption adds no title and no entry in captions.
		if (attrs.getCaption() != null && !attrs.getCaption().trim().isEmpty()) {
			PeLabel label = new PeLabel(attrs.getCaption(), EsusFonte.LABEL);
			captions.put(attrs.getCaption(), label);
			add(label);
		}
		PeGridPanel grid = new PeGridPanel(new PeGridPanel.Attributes(attrs.getNumColumns()));
		for (T entry : attrs.getValues()) {
			WidgetFormField<Boolean> widget = createWidget(entry, attrs);
			// Each option follows the enabled flag of its group's attributes, not that of the
			// panel.
			widget.setEnable(attrs.isEnabled());
			((PeWidget<?>) widget).addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOnEntryChanged"));
			entries.put(entry, widget);
			grid.add((PeWidget<?>) widget, new PeGridData(PeHorizontalAlignment.LEFT, PeVerticalAlignment.MIDDLE));
		}
		add(grid);
	}

	protected void slotOnEntryChanged(PeEventObject event) {
		// The option's event travels under "actualsource", so panel listeners can tell which
		// option changed.
		fireEvent(PeInput.VALUE_CHANGED, new PeEventObject(this, PeInput.VALUE_CHANGED, Collections.singletonMap("actualsource", event)));
	}

	/**
	 * The text of the option: the description of the value.
	 */
	protected String getEntryDescription(T entry) {
		// A value that is not an EnumDescription shows its toString; a null value shows "null".
		return entry instanceof EnumDescription ? ((EnumDescription) entry).getDescricao() : String.valueOf(entry);
	}

	/**
	 * The VALUE_CHANGED listeners of the group's attributes, which each option gets.
	 */
	protected List<IPeEventListener> getValueChangedListeners(Attributes<T> attrs) {
		List<IPeEventListener> listeners = attrs.getEventListeners(PeInput.VALUE_CHANGED);
		// Null entries are dropped, so createWidget never registers a null listener.
		listeners.removeIf(Objects::isNull);
		return listeners;
	}

	public WidgetFormField<Boolean> getWidgetFormField(T entry) {
		return entries.get(entry);
	}

	/**
	 * Changes the text of the title of the group that was rendered with the title caption.
	 */
	public void setLabeFieldSetPanel(String caption, String label) {
		PeLabel peLabel = captions.get(caption);
		if (peLabel != null) {
			peLabel.setHtml(label);
		}
	}

	@Override
	public List<T> getFieldValue() {
		List<T> values = new ArrayList<T>();
		for (Map.Entry<T, WidgetFormField<Boolean>> entry : entries.entrySet()) {
			// Boolean.TRUE.equals counts an option whose value is null as unchecked.
			if (Boolean.TRUE.equals(entry.getValue().getFieldValue())) {
				values.add(entry.getKey());
			}
		}
		return values;
	}

	/**
	 * Checks the options of the values of the list and unchecks the others; null unchecks all.
	 */
	@Override
	public void setFieldValue(List<T> values) {
		for (Map.Entry<T, WidgetFormField<Boolean>> entry : entries.entrySet()) {
			// contains uses equals; a value in the list that has no option is ignored.
			entry.getValue().setFieldValue(values != null && values.contains(entry.getKey()));
		}
	}

	@Override
	public void clearFieldValue() {
		setFieldValue(null);
	}

	@Override
	public void setEnable(boolean enabled) {
		// This overrides the enabled flag that each group was rendered with.
		super.setEnable(enabled);
		for (WidgetFormField<Boolean> widget : entries.values()) {
			widget.setEnable(enabled);
		}
	}

	@Override
	public void markInvalid(String message) {
		// The whole panel is tinted and carries the message as its hint; no error label is shown.
		setHint(message);
		setBackgroundColor(COR_INVALIDO);
	}

	@Override
	public void clearInvalid() {
		setHint(null);
		// The hint and background go back to null, not to any value they had before.
		setBackgroundColor(null);
	}
}
