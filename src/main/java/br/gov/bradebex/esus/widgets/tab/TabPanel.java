/*
 * Tab container built as a vertical stack: a header row holding a title label and one button per
 * tab, a horizontal line for the BUTTON skin only, and a content panel that shows the selected
 * tab's widget. addTab creates the button and wires its click through onClick and doClick to
 * setSelectedTab, which swaps the content child, moves the "active" CSS class and notifies the
 * ChangeTabListener. checkContentStyle then adds "first" or "last" classes from the selected tab's
 * position in the tabs list. Sizes, margins and the base CSS class come from a TabSkin taken from
 * the Attributes.
 */
package br.gov.bradebex.esus.widgets.tab;

import br.gov.braretro.view.impl.widget.frame.css.CssHorizontalLine;
import br.gov.bradebex.esus.fonte.Fonte;

import com.lantanor.core.IPeEventListener;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.PeComposite;
import com.lantanor.faces.PeLabel;
import com.lantanor.faces.PeSimpleButton;
import com.lantanor.faces.PeWidget;
import com.lantanor.faces.layouts.PeHorizontalData;
import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.panels.PeHorizontalPanel;
import com.lantanor.faces.panels.PeVerticalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;

import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class TabPanel extends PeVerticalPanel {

	private static final String TAB_HEADER_BTN = "tab-header-btn";

	private static final String TAB_CONTENT = "tab-content";

	/**
	 * Null means no tab is shown; within this class it changes only through setSelectedTab and
	 * clearTabSelection.
	 */
	protected Tab selectedTab;

	private PeHorizontalPanel header;

	/**
	 * Insertion order decides which tab counts as first or last in checkContentStyle.
	 */
	private List<Tab> tabs = new LinkedList<Tab>();

	protected PeHorizontalPanel content;

	private TabSkin tabSkin;

	/**
	 * When true, addTab selects the new tab whenever nothing is selected yet.
	 */
	private boolean autoSelectFirst;

	protected ChangeTabListener changeTabListener;

	/**
	 * Panel title; only while it is blank can the first tab get the "first" style.
	 */
	private String titulo;

	public TabPanel() {
		this(new Attributes());
	}

	public TabPanel(final Attributes attributes) {
		super(attributes);

		// tabSkin must be set before the header is built, since the header height and addTitle's
		// margins read it. An override of addTitle or addHorizontalLine runs inside this
		// constructor, before the subclass's own fields are initialized.
		autoSelectFirst = attributes.isAutoSelectFirst();
		tabSkin = attributes.getTabSkin();
		this.titulo = attributes.getTitulo();

		PeHorizontalPanel.Attributes headerAttrs = new PeHorizontalPanel.Attributes();
		headerAttrs.setOverflow(PeComposite.Overflow.importFromString("visible"));
		headerAttrs.setMinimumHeight(tabSkin.getHeaderButtonHeight());
		header = new PeHorizontalPanel(headerAttrs);

		// addTitle adds its label into header, so it must follow header's creation; tab buttons
		// are appended after the label.
		addTitle(attributes);

		PeVerticalData headerLayoutData = new PeVerticalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.MIDDLE);
		headerLayoutData.marginRight = headerLayoutData.marginLeft = tabSkin.getTitleLeftRightMargin();
		add(header, headerLayoutData);

		addHorizontalLine(attributes);

		// content
		PeHorizontalPanel.Attributes contentAttrs = new PeHorizontalPanel.Attributes();
		// For the default TAB skin this gives "tab-content tab-skin"; checkContentStyle later
		// rewrites it with an optional first or last suffix.
		contentAttrs.setSkinFromCss(TAB_CONTENT + " " + tabSkin.getCssClass());
		content = new PeHorizontalPanel(contentAttrs);

		PeVerticalData contentLayoutData = new PeVerticalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.FILL);
		contentLayoutData.marginTop = -1;
		contentLayoutData.marginRight = tabSkin.getContentRightMargin();
		contentLayoutData.marginBottom = 5;
		contentLayoutData.grabHeight = attributes.getContentGrabHeight();

		add(content, contentLayoutData);

	}

	protected void addTitle(final Attributes attributes) {

		PeHorizontalData headerTitleLayoutData = new PeHorizontalData(PeHorizontalAlignment.LEFT, PeVerticalAlignment.BOTTOM);
		headerTitleLayoutData.marginTop = headerTitleLayoutData.marginBottom = tabSkin.getTitleTopBottomMargin();
		headerTitleLayoutData.marginLeft = headerTitleLayoutData.marginRight = tabSkin.getTitleLeftRightMargin();
		headerTitleLayoutData.grabWidth = 1.0;
		PeLabel label = new PeLabel(attributes.getTitulo(), attributes.getFonteTitulo());
		// The alias uses the runtime class name, so a subclass gets its own, e.g.
		// TabPanelField.Titulo.
		label.setAlias(this.getClass().getSimpleName() + ".Titulo");
		header.add(label, headerTitleLayoutData);
	}

	protected void addHorizontalLine(final Attributes attributes) {

		// Reads the skin from the attributes, the same object held in tabSkin; by call order the
		// line sits between header and content.
		if (attributes.getTabSkin().getType() == TabSkin.TabSkinType.BUTTON) {
			PeVerticalData horizontalLineData = new PeVerticalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.FILL);
			horizontalLineData.marginTop = 4;
			horizontalLineData.marginBottom = 12;
			add(new CssHorizontalLine(), horizontalLineData);
		}
	}

	public void resetTabs() {
		// Only the list is replaced: header buttons, the selected tab and the content panel stay
		// as they are, and the old tabs no longer count for first/last styling.
		tabs = new LinkedList<Tab>();
	}

	public Tab addTab(final String titulo, final PeWidget<?> tabContent) {

		PeSimpleButton.Attributes attributes = new PeSimpleButton.Attributes();
		attributes.setText(titulo);
		attributes.setHeight(tabSkin.getHeaderButtonHeight());
		attributes.setCssClass(TAB_HEADER_BTN + " " + tabSkin.getCssClass());
		// The alias is "Tab." plus the title, so two tabs with the same title share an alias.
		attributes.setAlias(Tab.class.getSimpleName() + "." + titulo);
		PeSimpleButton headerButton = new PeSimpleButton(attributes);

		PeHorizontalData headerButtonLayoutData = new PeHorizontalData(PeHorizontalAlignment.RIGHT, PeVerticalAlignment.BOTTOM);
		headerButtonLayoutData.marginTop = tabSkin.getHeaderButtonMarginTop();
		headerButtonLayoutData.marginBottom = tabSkin.getHeaderButtonMarginBottom();
		headerButtonLayoutData.marginLeft = tabSkin.getHeaderButtonMarginLeft();
		headerButtonLayoutData.marginRight = tabSkin.getHeaderButtonMarginRight();
		header.add(headerButton, headerButtonLayoutData);

		// The final local lets the click listener below capture this Tab.
		final Tab tab = new Tab(titulo, tabContent, headerButton);
		tabs.add(tab);

		headerButton.addEventListener(PeSimpleButton.CLICK, new IPeEventListener() {
			@Override
			public void handleEvent(final PeEventObject event) {
				onClick(tab);
			}
		});

		// With autoSelectFirst the first tab added is selected; after clearTabSelection the next
		// tab added is selected instead.
		if (autoSelectFirst && selectedTab == null) {
			setSelectedTab(tab);
		}
		// Adding a tab can change which tab is last: with A selected in [A], A is last; after
		// adding B, A is at index 0 of 2 and gets "first" if the title is blank, otherwise the
		// plain style.
		checkContentStyle();

		return tab;
	}

	public void setChangeTabListener(final ChangeTabListener changeTabListener) {
		this.changeTabListener = changeTabListener;
	}

	public ChangeTabListener getChangeTabListener() {
		return changeTabListener;
	}

	/**
	 * Each click runs onClick then doClick; subclasses can override either step.
	 */
	protected void onClick(final Tab tab) {

		doClick(tab);
	}

	protected void doClick(final Tab tab) {

		// checkContentStyle runs here as well because setSelectedTab skips everything, styling
		// included, when the clicked tab is already selected.
		setSelectedTab(tab);
		checkContentStyle();
	}

	/**
	 * Rewrites the whole class string of the content panel and of the selected button. The "last"
	 * test comes first, so a lone tab gets "last" even with a blank title. A tab missing from the
	 * list gives indexOf -1, which equals size()-1 only when the list is empty, e.g. after
	 * resetTabs.
	 */
	protected void checkContentStyle() {
		if (selectedTab != null) {
			if (tabs.indexOf(selectedTab) == tabs.size() - 1) {
				content.setSkinFromCss(TAB_CONTENT + " " + tabSkin.getCssClass() + " last");
				selectedTab.headerButton.setCssClass(TAB_HEADER_BTN + " " + tabSkin.getCssClass() + " active last");
			}
			else if (tabs.indexOf(selectedTab) == 0 && StringUtils.isBlank(titulo)) {
				content.setSkinFromCss(TAB_CONTENT + " " + tabSkin.getCssClass() + " first");
				selectedTab.headerButton.setCssClass(TAB_HEADER_BTN + " " + tabSkin.getCssClass() + " active first");
			}
			else {
				content.setSkinFromCss(TAB_CONTENT + " " + tabSkin.getCssClass());
				selectedTab.headerButton.setCssClass(TAB_HEADER_BTN + " " + tabSkin.getCssClass() + " active");
			}
		}
	}

	public void setSelectedTab(final Tab tab) {

		// Identity check: selecting the current tab again does nothing and does not call the
		// listener.
		if (selectedTab != tab) {
			if (selectedTab != null) {
				selectedTab.headerButton.removeCssClass("active");
				// The old content is removed before the new one is added, so content then shows
				// only the new tab's widget.
				content.removeAllChildren();
			}
			selectedTab = tab;
			// A null tab just clears the selection; the listener is still called, with null.
			if (selectedTab != null) {
				content.add(tab.content, getTabContentLayout());
				selectedTab.headerButton.addCssClass("active");
			}
			// Runs after selectedTab and content are updated, so the listener sees the new state.
			if (changeTabListener != null) {
				changeTabListener.onChangeTab(tab);
			}

			checkContentStyle();
		}
	}

	/**
	 * Builds a new layout object on each call from the skin's child margins; with the TAB skin all
	 * four are 20.
	 */
	public PeHorizontalData getTabContentLayout() {

		PeHorizontalData layoutData = new PeHorizontalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.FILL);
		layoutData.marginTop = tabSkin.getContentChildMarginTop();
		layoutData.marginLeft = tabSkin.getContentChildMarginLeft();
		layoutData.marginRight = tabSkin.getContentChildMarginRight();
		layoutData.marginBottom = tabSkin.getContentChildMarginBottom();
		layoutData.grabWidth = 1.0;
		return layoutData;
	}

	public Tab getSelectedTab() {
		return selectedTab;
	}

	/**
	 * Unlike setSelectedTab(null), this resets the button's class string to its base value and
	 * does not call the ChangeTabListener.
	 */
	public void clearTabSelection() {
		if (selectedTab != null) {
			selectedTab.headerButton.setCssClass(TAB_HEADER_BTN + " " + tabSkin.getCssClass());
			content.removeAllChildren();

			selectedTab = null;
		}
	}

	/**
	 * Inner class bound to its panel; TabPanel reads its package-private fields directly.
	 */
	public class Tab {
		String titulo;

		PeWidget<?> content;

		PeSimpleButton headerButton;

		public String getTitulo() {
			return titulo;
		}

		public PeWidget<?> getContent() {
			return content;
		}

		public PeSimpleButton getHeaderButton() {
			return headerButton;
		}

		public Tab(final String titulo, final PeWidget<?> content, final PeSimpleButton headerButton) {
			this.titulo = titulo;
			this.content = content;
			this.headerButton = headerButton;
		}
	}

	/**
	 * Sizes and base CSS class for one tab look. The three presets are shared statics; getInstance
	 * hands out a copy unless told not to.
	 */
	public static class TabSkin {

		public enum TabSkinType {
			BUTTON, UNDERLINE_BLUE, TAB
		};

		private static TabSkin buttonTabSkin = new TabSkin(TabSkinType.BUTTON, "btn-skin", 20, 6, 10, 23, 0, 0, 0, 0, 0, 0, 0, 2);

		private static TabSkin underlineTabSkin = new TabSkin(TabSkinType.UNDERLINE_BLUE, "tab-skin-simple-underline-blue-tab", 35, 6, 3, 28, 0, 0, 0, 0, 0, 0, 0, 5);

		/**
		 * Argument order after the CSS class: button height, top, bottom, right, left, content
		 * right margin, child top, bottom, right, left, title left/right, title top/bottom. For
		 * TAB: button 27 high with margins 3, -1, 23, 0; content right 3; child margins 20 each;
		 * title margins 0 and 2.
		 */
		private static TabSkin tabTabSkin = new TabSkin(TabSkinType.TAB, "tab-skin", 27, 3, -1, 23, 0, 3, 20, 20, 20, 20, 0, 2);

		// Tipo da aba
		TabSkinType type;

		// Css do contêiner (apenas setar a classe base)
		String cssClass;

		Integer headerButtonHeight;

		Integer headerButtonMarginTop;

		Integer headerButtonMarginBottom;

		Integer headerButtonMarginRight;

		Integer headerButtonMarginLeft;

		Integer contentRightMargin;

		Integer contentChildMarginTop;

		Integer contentChildMarginBottom;

		Integer contentChildMarginRight;

		Integer contentChildMarginLeft;

		Integer titleLeftRightMargin;

		Integer titleTopBottomMargin;

		@Override
		protected TabSkin clone() {
			// Every field is a String, an Integer or the enum, so the copy can be changed without
			// touching the preset it came from.
			return new TabSkin(type, cssClass, headerButtonHeight, headerButtonMarginTop, headerButtonMarginBottom, headerButtonMarginRight, headerButtonMarginLeft,
					contentRightMargin, contentChildMarginTop, contentChildMarginBottom, contentChildMarginRight, contentChildMarginLeft, titleLeftRightMargin, titleTopBottomMargin);
		}

		public static TabSkin getInstance(final TabSkinType type) {
			return getInstance(type, true);
		}

		public static TabSkin getInstance(final TabSkinType type, final boolean needClone) {

			TabSkin ret;
			// A null type throws NullPointerException at this switch.
			switch (type) {
			case BUTTON:
				ret = buttonTabSkin;
				break;

			case UNDERLINE_BLUE:
				ret = underlineTabSkin;
				break;

			case TAB:
			default:
				ret = tabTabSkin;
			}

			// Without a clone the caller gets the shared preset, and any setter on it changes
			// every later getInstance result for that type, cloned or not.
			return (needClone ? ret.clone() : ret);
		}

		public void setType(final TabSkinType type) {
			this.type = type;
		}

		public void setCssClass(final String cssClass) {
			this.cssClass = cssClass;
		}

		public void setHeaderButtonHeight(final Integer headerButtonHeight) {
			this.headerButtonHeight = headerButtonHeight;
		}

		public void setHeaderButtonMarginTop(final Integer headerButtonMarginTop) {
			this.headerButtonMarginTop = headerButtonMarginTop;
		}

		public void setHeaderButtonMarginBottom(final Integer headerButtonMarginBottom) {
			this.headerButtonMarginBottom = headerButtonMarginBottom;
		}

		public void setHeaderButtonMarginRight(final Integer headerButtonMarginRight) {
			this.headerButtonMarginRight = headerButtonMarginRight;
		}

		public void setHeaderButtonMarginLeft(final Integer headerButtonMarginLeft) {
			this.headerButtonMarginLeft = headerButtonMarginLeft;
		}

		public void setContentRightMargin(final Integer contentRightMargin) {
			this.contentRightMargin = contentRightMargin;
		}

		public void setContentChildMarginTop(final Integer contentChildMarginTop) {
			this.contentChildMarginTop = contentChildMarginTop;
		}

		public void setContentChildMarginBottom(final Integer contentChildMarginBottom) {
			this.contentChildMarginBottom = contentChildMarginBottom;
		}

		public void setContentChildMarginRight(final Integer contentChildMarginRight) {
			this.contentChildMarginRight = contentChildMarginRight;
		}

		public void setContentChildMarginLeft(final Integer contentChildMarginLeft) {
			this.contentChildMarginLeft = contentChildMarginLeft;
		}

		public void setTitleLeftRightMargin(final Integer titleLeftRightMargin) {
			this.titleLeftRightMargin = titleLeftRightMargin;
		}

		public void setTitleTopBottomMargin(final Integer titleTopBottomMargin) {
			this.titleTopBottomMargin = titleTopBottomMargin;
		}

		public TabSkinType getType() {
			return type;
		}

		public String getCssClass() {
			return cssClass;
		}

		public Integer getHeaderButtonHeight() {
			return headerButtonHeight;
		}

		public Integer getHeaderButtonMarginTop() {
			return headerButtonMarginTop;
		}

		public Integer getHeaderButtonMarginBottom() {
			return headerButtonMarginBottom;
		}

		public Integer getHeaderButtonMarginRight() {
			return headerButtonMarginRight;
		}

		public Integer getHeaderButtonMarginLeft() {
			return headerButtonMarginLeft;
		}

		public Integer getContentRightMargin() {
			return contentRightMargin;
		}

		public Integer getContentChildMarginTop() {
			return contentChildMarginTop;
		}

		public Integer getContentChildMarginBottom() {
			return contentChildMarginBottom;
		}

		public Integer getContentChildMarginRight() {
			return contentChildMarginRight;
		}

		public Integer getContentChildMarginLeft() {
			return contentChildMarginLeft;
		}

		public Integer getTitleLeftRightMargin() {
			return titleLeftRightMargin;
		}

		public Integer getTitleTopBottomMargin() {
			return titleTopBottomMargin;
		}

		private TabSkin(final TabSkinType type, final String cssClass, final Integer headerButtonHeight, final Integer headerButtonMarginTop,
				final Integer headerButtonMarginBottom, final Integer headerButtonMarginRight, final Integer headerButtonMarginLeft,
				final Integer contentRightMargin, final Integer contentChildMarginTop, final Integer contentChildMarginBottom, final Integer contentChildMarginRight,
				final Integer contentChildMarginLeft, final Integer titleLeftRightMargin, final Integer titleTopBottomMargin) {

			this.type = type;
			this.cssClass = cssClass;
			this.headerButtonHeight = headerButtonHeight;
			this.headerButtonMarginTop = headerButtonMarginTop;
			this.headerButtonMarginBottom = headerButtonMarginBottom;
			this.headerButtonMarginRight = headerButtonMarginRight;
			this.headerButtonMarginLeft = headerButtonMarginLeft;
			this.contentRightMargin = contentRightMargin;
			this.contentChildMarginTop = contentChildMarginTop;
			this.contentChildMarginBottom = contentChildMarginBottom;
			this.contentChildMarginRight = contentChildMarginRight;
			this.contentChildMarginLeft = contentChildMarginLeft;
			this.titleLeftRightMargin = titleLeftRightMargin;
			this.titleTopBottomMargin = titleTopBottomMargin;
		}
	}

	public static class Attributes extends PeVerticalPanel.Attributes {

		private String titulo;

		private Fonte fonteTitulo;

		private TabSkin tabSkin;

		private boolean autoSelectFirst;

		private int contentGrabHeight;

		/**
		 * The empty title lets the first tab be styled "first"; the skin is a fresh copy of the
		 * TAB preset.
		 */
		public Attributes() {
			this.titulo = "";
			this.fonteTitulo = Fonte.LATO_15_666666;
			this.tabSkin = TabSkin.getInstance(TabSkin.TabSkinType.TAB);
			this.autoSelectFirst = true;
			this.contentGrabHeight = -1;
		}

		public String getTitulo() {
			return titulo;
		}

		public Fonte getFonteTitulo() {
			return fonteTitulo;
		}

		public TabSkin getTabSkin() {
			return tabSkin;
		}

		public boolean isAutoSelectFirst() {
			return autoSelectFirst;
		}

		public int getContentGrabHeight() {
			return contentGrabHeight;
		}

		public void setTitulo(final String titulo) {
			this.titulo = titulo;
		}

		public void setFonteTitulo(final Fonte fonteTitulo) {
			this.fonteTitulo = fonteTitulo;
		}

		public void setTabSkin(final TabSkin tabSkin) {
			this.tabSkin = tabSkin;
		}

		public void setAutoSelectFirst(final boolean autoSelectFirst) {
			this.autoSelectFirst = autoSelectFirst;
		}

		public void setContentGrabHeight(final int contentGrabHeight) {
			this.contentGrabHeight = contentGrabHeight;
		}

	}

	/**
	 * Called from setSelectedTab only when the selection actually changes, including to null.
	 */
	public interface ChangeTabListener {
		public void onChangeTab(Tab tab);
	}
}
