/*
 * A composite form field that shows a set of entries, each backed by a boolean widget a subclass
 * creates, in a grid. Its value is the list of entries whose widget reads true. The constructor
 * builds only the frame, in one of three forms: a field-set panel around the grid, a caption
 * stacked above the grid, or a caption to the left of the grid in a row. Entries appear only once
 * renderEntries runs, which rebuilds the grid and entryMap. All value reads and writes then go
 * through entryMap. markInvalid and clearInvalid tint either the caption panel or the grid.
 */
package br.gov.bradebex.esus.widgets.checkgroupinput;

import br.gov.braretro.view.impl.enums.style.EsusFonte;
import br.gov.braretro.view.impl.utils.EsusViewUtils;
import br.gov.braretro.view.impl.widget.frame.FieldSetPanel;

import com.lantanor.faces.PeComposite;
import com.lantanor.faces.PeLabel;
import com.lantanor.faces.PeWidget;
import com.lantanor.faces.core.api.SimpleFormField;
import com.lantanor.faces.core.api.WidgetFormField;
import com.lantanor.faces.layouts.PeGridData;
import com.lantanor.faces.layouts.PeHorizontalData;
import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.layouts.PeVerticalLayout;
import com.lantanor.faces.panels.PeGridPanel;
import com.lantanor.faces.panels.PeHorizontalPanel;
import com.lantanor.faces.panels.PeVerticalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;
import com.lantanor.util.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class BooleanGroupInput<ENTRY, WIDGET extends WidgetFormField<Boolean>> extends PeComposite implements WidgetFormField<List<ENTRY>>,
		SimpleFormField<List<ENTRY>> {

	/**
	 * Filled only by renderEntries. Insertion order is kept, so getFieldValue lists selected
	 * entries in rendering order.
	 */
	protected Map<ENTRY, WIDGET> entryMap = new LinkedHashMap<ENTRY, WIDGET>();

	private final PeGridPanel mainPanel;
	protected boolean enabled;
	protected boolean grayPanel;
	protected PeVerticalPanel labelPanel;
	protected PeLabel labelText;

	public static class Attributes<ENTRY> extends com.lantanor.faces.PeComposite.Attributes {
		/**
		 * Maps each entry to its initial state. Re-adding an entry overwrites its value without
		 * duplicating it, and the order of first insertion is kept.
		 */
		private Map<ENTRY, Boolean> entryMap = new LinkedHashMap<ENTRY, Boolean>();
		private int numColumns;
		private int horizontalSpacing;
		private String caption;
		private boolean useInternalpanel;
		private boolean grabHorizontalSpace;
		private boolean labelAtLeft;
		private Integer optionWidth;
		private Integer labelWidth;

		public Attributes(int numColumns) {
			this.numColumns = numColumns;
		}

		/**
		 * Entries added without a value start unchecked.
		 */
		public void addEntry(ENTRY entry) {
			addEntry(entry, false);
		}

		public void addAllEntries(Collection<ENTRY> entries) {
			for (ENTRY entry : entries) {
				addEntry(entry);
			}
		}

		public void addEntry(ENTRY entry, Boolean bool) {
			entryMap.put(entry, bool);
		}

		public Map<ENTRY, Boolean> getEntryMap() {
			return entryMap;
		}

		public int getNumColumns() {
			return numColumns;
		}

		public int getHorizontalSpacing() {
			return horizontalSpacing;
		}

		public String getCaption() {
			return caption;
		}

		public boolean isUseInternalpanel() {
			return useInternalpanel;
		}

		public boolean isGrabHorizontalSpace() {
			return grabHorizontalSpace;
		}

		public boolean isLabelAtLeft() {
			return labelAtLeft;
		}

		public Integer getOptionWidth() {
			return optionWidth;
		}

		public Integer getLabelWidth() {
			return labelWidth;
		}

		public void setEntryMap(final Map<ENTRY, Boolean> entryMap) {
			this.entryMap = entryMap;
		}

		public void setNumColumns(final int numColumns) {
			this.numColumns = numColumns;
		}

		public void setHorizontalSpacing(final int horizontalSpacing) {
			this.horizontalSpacing = horizontalSpacing;
		}

		public void setCaption(final String caption) {
			this.caption = caption;
		}

		public void setUseInternalpanel(final boolean useInternalpanel) {
			this.useInternalpanel = useInternalpanel;
		}

		public void setGrabHorizontalSpace(final boolean grabHorizontalSpace) {
			this.grabHorizontalSpace = grabHorizontalSpace;
		}

		public void setLabelAtLeft(final boolean labelAtLeft) {
			this.labelAtLeft = labelAtLeft;
		}

		public void setOptionWidth(final Integer optionWidth) {
			this.optionWidth = optionWidth;
		}

		public void setLabelWidth(final Integer labelWidth) {
			this.labelWidth = labelWidth;
		}
	}

	/**
	 * Does something only for groups built with useInternalpanel. Otherwise internalPanel is null
	 * and the call is a no-op.
	 */
	public void setCaptionInternalPanel(String caption) {
		if (internalPanel != null)
			internalPanel.changeLabel(caption);
	}

	protected FieldSetPanel internalPanel;

	public BooleanGroupInput(Attributes<ENTRY> attrs) {
		super(attrs);
		// Captured once from attrs. Subclasses read it inside createWidget.
		this.enabled = attrs.isEnabled();
		PeVerticalLayout layout = new PeVerticalLayout(this);
		layout.setSpacing(20);

		// Column count and spacing come from attrs here. renderEntries later replaces the grid
		// attributes with ones built from numColumns alone.
		PeGridPanel.Attributes gridAttrs = new PeGridPanel.Attributes(attrs.numColumns);
		gridAttrs.setHorizontalSpacing(attrs.horizontalSpacing);
		mainPanel = new PeGridPanel(gridAttrs);

		PeVerticalPanel.Attributes verticalPanelAttrs = EsusViewUtils.defaultVerticalPanelAttrsForInternalPanel();
		verticalPanelAttrs.setMargin(new int[] { 0, 2 });

		PeVerticalData horizontalFillVerticalData = EsusViewUtils.horizontalFillVerticalData();
		// The field-set form creates no labelPanel, so markInvalid then tints the grid itself.
		if (attrs.useInternalpanel) {
			internalPanel = getDefaultInternalPanel(attrs, verticalPanelAttrs);
			layout.add(internalPanel, horizontalFillVerticalData);
		} else {
			if (!attrs.labelAtLeft) {
				if (!StringUtils.isBlank(attrs.caption)) {
					labelText = new PeLabel(attrs.caption, EsusFonte.LABEL);
					labelPanel = new PeVerticalPanel();
					labelPanel.add(labelText);
					layout.add(labelPanel);
					// Indents the grid by 5 px only when a caption is shown. This data object
					// reaches the grid only on the grabHorizontalSpace branch.
					horizontalFillVerticalData.marginLeft = 5;
				}
				if (attrs.grabHorizontalSpace) {
					layout.add(mainPanel, horizontalFillVerticalData);
				} else
					layout.add(mainPanel);
			} else {
				PeHorizontalPanel hPanel = new PeHorizontalPanel();
				// One data object serves both label and grid in the row: each fills its cell, is
				// vertically centred and keeps a 10 px right margin.
				PeHorizontalData hPanelData = new PeHorizontalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.MIDDLE);
				hPanelData.marginRight = 10;
				hPanelData.marginTop = 3;
				hPanelData.marginBottom = 2;

				if (!StringUtils.isBlank(attrs.caption)) {
					PeLabel.Attributes attrsLabel = new PeLabel.Attributes();
					attrsLabel.setHtml(attrs.caption);
					attrsLabel.setFont(EsusFonte.LABEL);
					// A null labelWidth leaves the label at the library's default width.
					if (attrs.getLabelWidth() != null) {
						attrsLabel.setWidth(attrs.getLabelWidth());
					}
					labelPanel = new PeVerticalPanel();
					PeLabel label = new PeLabel(attrsLabel);
					labelPanel.add(label);
					hPanel.add(labelPanel, hPanelData);
				}
				hPanel.add(mainPanel, hPanelData);
				if (attrs.grabHorizontalSpace) {
					layout.add(hPanel, EsusViewUtils.horizontalFillVerticalData());
				} else
					layout.add(hPanel);
			}
		}
	}

	/**
	 * Called from the base constructor, so an override runs before subclass fields are
	 * initialised. mainPanel is already assigned by then.
	 */
	protected FieldSetPanel getDefaultInternalPanel(Attributes<ENTRY> attrs, PeVerticalPanel.Attributes verticalPanelAttrs) {
		return EsusViewUtils.internalPanel(attrs.caption, mainPanel, verticalPanelAttrs);
	}

	/**
	 * Discards existing widgets, then creates one widget per entry in attrs order, seeded with
	 * that entry's initial value. The enable state from attrs is applied after createWidget, so it
	 * overrides whatever the subclass set.
	 */
	public void renderEntries(Attributes<ENTRY> attrs) {
		mainPanel.removeAllChildren();
		entryMap.clear();
		for (ENTRY entry : attrs.entryMap.keySet()) {
			WIDGET widget = createWidget(entry, attrs.entryMap.get(entry));
			widget.setEnable(attrs.isEnabled());
			entryMap.put(entry, widget);
			PeGridData data = new PeGridData();
			// A fixed optionWidth gives every option the same width. Otherwise grabWidth 100 lets
			// options share the spare row width.
			if (attrs.optionWidth != null) {
				data.width = attrs.optionWidth;
			} else {
				data.grabWidth = 100;
			}
			data.horizontalAlignment = PeHorizontalAlignment.FILL;
			PeGridPanel.Attributes gridAttrs = new PeGridPanel.Attributes(attrs.numColumns);

			mainPanel.setAttributes(gridAttrs);
			mainPanel.add((PeWidget) widget, data);

		}
	}

	/**
	 * Entries that were never rendered are silently ignored.
	 */
	public void setEntryValue(ENTRY entry, Boolean value) {
		WIDGET widget = entryMap.get(entry);
		if (widget != null) {
			if (widget.getFieldValue() != value)
				widget.setFieldValue(value);
		}
	}

	public Boolean getEntryValue(ENTRY entry) {
		WIDGET widget = entryMap.get(entry);
		if (widget != null) {
			return widget.getFieldValue();
		}
		return null;
	}

	/**
	 * Sets each listed entry to true and every other rendered entry to false. Example: with A, B
	 * and C rendered and valores [B], B becomes true and A and C become false. A null list
	 * unchecks everything.
	 */
	public void setFieldValue(List<ENTRY> valores) {
		List<ENTRY> entries = new ArrayList<ENTRY>(entryMap.keySet());
		if (valores != null) {
			for (ENTRY entry : valores) {
				setEntryValue(entry, true);
				entries.remove(entry);
			}
			for (ENTRY entry : entries) {
				setEntryValue(entry, false);
			}
		} else {
			for (ENTRY entry : entries) {
				setEntryValue(entry, false);
			}
		}
	}

	/**
	 * Returns a new list, empty when nothing is rendered or checked.
	 */
	public List<ENTRY> getFieldValue() {
		List<ENTRY> retorno = new ArrayList<ENTRY>();
		for (ENTRY entry : entryMap.keySet()) {
			if (getEntryValue(entry)) {
				retorno.add(entry);
			}
		}
		return retorno;
	}

	public void clearFieldValue() {
		setFieldValue(new ArrayList<ENTRY>());
	}

	public Class<List<ENTRY>> getTypeClass() {
		// A parameterised class literal cannot be written, so the raw List.class is cast through
		// Class.
		return (Class<List<ENTRY>>) (Class) List.class;
	}

	public void setOtherFieldsValueClearInvalid(WIDGET source, Boolean bool, Boolean clearInvalid) {
		setOtherFieldsValueOnChange(source, bool);
		if (clearInvalid) {
			clearInvalid();
		}
	}

	/**
	 * Sets every widget except source to bool. For example, passing false unchecks all other
	 * entries. Widgets that are not PeWidgets are skipped.
	 */
	public void setOtherFieldsValueOnChange(WIDGET source, boolean bool) {
		for (WIDGET widget : this.entryMap.values()) {
			if (widget != source && widget instanceof PeWidget) {
				widget.setFieldValue(bool);
			}
		}
	}

	protected abstract WIDGET createWidget(ENTRY entry, Boolean value);

	public Collection<WIDGET> getWidgets() {
		return entryMap.values();
	}

	/**
	 * With a caption panel, that panel gets the hint and the red tint. Otherwise the grid is
	 * tinted.
	 */
	@Override
	public void markInvalid(String message) {
		setHint(message);
		if (labelPanel != null) {
			labelPanel.setHint(message);
			labelPanel.setBackgroundColor("#FFB2B2");
		} else {
			mainPanel.setBackgroundColor("#FFB2B2");
		}
	}

	@Override
	public void clearInvalid() {
		setHint("");
		if (labelPanel != null) {
			labelPanel.setBackgroundColor("#FFF");
			labelPanel.setHint("");
		}

		// The grid background is restored to grey or white according to grayPanel, even when a
		// caption panel exists.
		if (this.grayPanel)
			mainPanel.setBackgroundColor("#F2F2F2");
		else
			mainPanel.setBackgroundColor("#FFF");
	}

	public PeLabel getLabelText() {
		return this.labelText;
	}
}
