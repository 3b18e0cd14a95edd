/*
 * Builds the header form for one professional allotment. It holds a base header panel with
 * professional, CBO, CNES and INE combos, and it adds an attendance date input when the panel is
 * the principal allotment. All inputs bind to this composite's binder, so getFieldValue and
 * isAllRequiredFieldsFilledIn both read a single UnicaLotacaoHeaderForm. Events from the base
 * header and from the date input are fired again as this panel's own events, so a parent only
 * needs to listen here. The Attributes flags decide at construction whether the date exists and
 * whether the combos are editable; setEnable changes editability afterwards.
 */
package br.gov.alnovex.cds.view.impl.root.user.common;

import br.gov.braretro.common.utils.date.EsusDataUtil;
import br.gov.braretro.presentation.api.detail.master.HeaderDetailMaster;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.MUnicaLotacaoHeaderForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.UnicaLotacaoHeaderForm;
import br.gov.bradebex.esus.cds.presentation.api.user.headerficha.BaseHeaderFichaCdsPresenter;
import br.gov.bradebex.esus.widgets.compositeformfield.AbstractVerticalCompositeFormField;
import br.ufsc.bridge.metafy.MetaField;

import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.PeWidget;
import com.lantanor.faces.core.api.CompositeFormField;
import com.lantanor.faces.core.api.FormField;
import com.lantanor.faces.inputs.PeDateInput;
import com.lantanor.faces.inputs.PeInput;
import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.panels.PeHorizontalPanel;
import com.lantanor.faces.panels.PeVerticalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;

import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

public class UnicaLotacaoHeaderPanel extends AbstractVerticalCompositeFormField<UnicaLotacaoHeaderForm>
		implements CompositeFormField<UnicaLotacaoHeaderForm>, HeaderDetailMaster<UnicaLotacaoHeaderForm> {

	/**
	 * Assigned only when the panel is principal and null otherwise; getAtendimentoDate checks the
	 * same flag before reading it.
	 */
	private PeDateInput dteAtendimento;
	protected Attributes attrs;
	private PeVerticalData data;
	/**
	 * Created inside createPanel during construction, so every later method can rely on it being
	 * set.
	 */
	private BaseHeaderFichaCdsViewImpl baseHeaderPanel;
	
	/**
	 * ON_DATA_CHANGED and ON_PROFISSIONAL_CHANGED are fired by this panel; REQUIRED_FIELDS_CHANGED
	 * is reused from the base header for required-field changes.
	 */
	public static final int ON_DATA_CHANGED = 10042;
	public static final int ON_PROFISSIONAL_CHANGED = 10043;

	public UnicaLotacaoHeaderPanel(final Attributes attrs) {

		this.attrs = attrs;

		data = new PeVerticalData();
		data.horizontalAlignment = PeHorizontalAlignment.LEFT;
		data.verticalAlignment = PeVerticalAlignment.MIDDLE;

		// createPanel builds the inner widgets and also assigns baseHeaderPanel and
		// dteAtendimento; nothing else assigns them.
		add((PeWidget) createPanel(), data);
	}

	private PeHorizontalPanel createPanel() {

		PeHorizontalPanel.Attributes attrsFirstPanel = new PeHorizontalPanel.Attributes();
		attrsFirstPanel.setSpacing(10);

		PeHorizontalPanel firstLinePanel = new PeHorizontalPanel(attrsFirstPanel);

		baseHeaderPanel = renderBaseHeaderPanel(attrs.isEnabled(), attrs.isLotacaoPrincipal(),
				attrs.isFichaAtividadeColetiva, attrs.getBaseHeaderPresenter(),
				(MetaField) MUnicaLotacaoHeaderForm.meta.cpfCns(), MUnicaLotacaoHeaderForm.meta.cboCodigo_2002,
				MUnicaLotacaoHeaderForm.meta.cnes, MUnicaLotacaoHeaderForm.meta.ine);

		// The base header's professional change is fired again under this panel's own
		// ON_PROFISSIONAL_CHANGED code.
		baseHeaderPanel.addEventListener(BaseHeaderFichaCdsViewImpl.ON_PROFISSIONAL_CHANGED,
				new PeDelegate(this, "slotOnChangeProfissional"));
		baseHeaderPanel.addEventListener(REQUIRED_FIELDS_CHANGED,
				new PeDelegate(this, "slotOnRequiredFieldsChanged"));

		firstLinePanel.add(baseHeaderPanel);

		if (attrs.isLotacaoPrincipal()) {
			// This local variable hides the attrs field inside this block, so the panel's own
			// flags are read through this.attrs below.
			PeDateInput.Attributes attrs = new PeDateInput.Attributes();

			attrs.setLabel("Data" + (this.attrs.isEnabled() ? "&nbsp;☼" : ""), true);

			Date currentTime = new Date();
			attrs.setMaxValue(currentTime);

			// The lower bound is the date EsusDataUtil.reduzirAnos returns for one year back,
			// moved to day 1 of its month. For example, if it returns the 20th of a month, the
			// minimum becomes the 1st of that month. Both bounds are fixed when the panel is
			// built.
			Date minAnos = EsusDataUtil.reduzirAnos(currentTime, 1);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(minAnos);
			calendar.set(Calendar.DATE, 1);
			minAnos = calendar.getTime();

			attrs.setMinValue(minAnos);
			attrs.setEnable(this.attrs.isEnabled());
			attrs.setWidth(174);

			dteAtendimento = new PeDateInput(attrs);

			dteAtendimento.addEventListener(PeInput.VALUE_CHANGED,
					new PeDelegate(UnicaLotacaoHeaderPanel.this, "slotOnChangeDataAtendimento"));

			// This binding places the date in dataAtendimento of the form that fillOut and
			// getFieldValue produce.
			binder.bind(MUnicaLotacaoHeaderForm.meta.dataAtendimento, (FormField) dteAtendimento);

			firstLinePanel.add((PeWidget) dteAtendimento);
		}

		return firstLinePanel;
	}

	/**
	 * A shared-attendance allotment filled in from a saved ficha gets the combo states that
	 * choosing its professional, CBO and CNES gives.
	 */
	@Override
	public void setFieldValue(UnicaLotacaoHeaderForm value) {
		// The values are loaded before applyFilledInValues runs, so the combos see the filled-in
		// selections.
		super.setFieldValue(value);
		if (!attrs.isLotacaoPrincipal()) {
			baseHeaderPanel.applyFilledInValues();
		}
	}

	@Override
	public UnicaLotacaoHeaderForm getFieldValue() {
		UnicaLotacaoHeaderForm headerForm = super.getFieldValue();
		// Stamps the role from the construction flags onto the form, so the returned form records
		// whether it came from a principal or a shared-attendance panel.
		headerForm.setIsLotacaoPrincipal(attrs.isLotacaoPrincipal());
		return headerForm;
	}

	/**
	 * Builds a base header whose combos are bound to this panel's binder under the given keys. The
	 * INE-required flag is always bound to ineRequired of MUnicaLotacaoHeaderForm, whatever keys
	 * are passed. Read-only is the inverse of enable.
	 */
	public BaseHeaderFichaCdsViewImpl renderBaseHeaderPanel(boolean enable, boolean isLotacaoPrincipal,
			boolean isAtividadeColetiva, BaseHeaderFichaCdsPresenter presenter, MetaField profissionalKey,
			MetaField cboKey, MetaField cnesKey, MetaField ineKey) {
		BaseHeaderFichaCdsViewImpl.Attributes attrsBaseHeader = new BaseHeaderFichaCdsViewImpl.Attributes();
		attrsBaseHeader.setReadOnly(!enable);
		attrsBaseHeader.setPresenter(presenter);
		attrsBaseHeader.setLotacaoPrincipal(isLotacaoPrincipal);
		attrsBaseHeader.setAtividadeColetiva(isAtividadeColetiva);
		BaseHeaderFichaCdsViewImpl headerPanel = new BaseHeaderFichaCdsViewImpl(attrsBaseHeader);

		headerPanel.attachIneComboRequired(MUnicaLotacaoHeaderForm.meta.ineRequired, binder);

		headerPanel.attachProfissionalCombo(profissionalKey, binder);

		headerPanel.attachCboCombo(cboKey, binder);

		headerPanel.attachCnesCombo(cnesKey, binder);

		headerPanel.attachIneCombo(ineKey, binder);
		return headerPanel;
	}

	@Override
	protected PeVerticalPanel.Attributes createMainPanelAttributes() {
		PeVerticalPanel.Attributes attributes = super.createMainPanelAttributes();
		attributes.setSpacing(10);
		attributes.setMargin(new int[] { 10 });
		return attributes;
	}

	@Override
	public void setEnable(boolean enabled) {
		super.setEnable(enabled);
		// The base header was built read-only or editable from attrs at construction; this call
		// keeps it matched to later enable changes.
		baseHeaderPanel.setEnable(enabled);
	}

	@Override
	public Class<UnicaLotacaoHeaderForm> getTypeClass() {
		return UnicaLotacaoHeaderForm.class;
	}

	public static class Attributes extends PeVerticalPanel.Attributes {

		BaseHeaderFichaCdsPresenter baseHeaderPresenter;
		/**
		 * By default the panel is principal, so it gets a date input unless
		 * setLotacaoPrincipal(false) is called; collective activity is off by default.
		 */
		boolean isLotacaoPrincipal = true;
		boolean isFichaAtividadeColetiva = false;

		public BaseHeaderFichaCdsPresenter getBaseHeaderPresenter() {
			return baseHeaderPresenter;
		}

		public boolean isLotacaoPrincipal() {
			return isLotacaoPrincipal;
		}

		public boolean isFichaAtividadeColetiva() {
			return isFichaAtividadeColetiva;
		}

		public void setBaseHeaderPresenter(final BaseHeaderFichaCdsPresenter baseHeaderPresenter) {
			this.baseHeaderPresenter = baseHeaderPresenter;
		}

		public void setLotacaoPrincipal(final boolean isLotacaoPrincipal) {
			this.isLotacaoPrincipal = isLotacaoPrincipal;
		}

		public void setFichaAtividadeColetiva(final boolean isFichaAtividadeColetiva) {
			this.isFichaAtividadeColetiva = isFichaAtividadeColetiva;
		}
	}

	public Date getAtendimentoDate() {
		if (attrs.isLotacaoPrincipal()) {
			// Reads the value straight from the input rather than through the binder.
			return dteAtendimento.getFieldValue();
		}

		return null;
	}

	protected void slotOnChangeDataAtendimento(PeEventObject event) {
		// A date change fires two events: ON_DATA_CHANGED first, then REQUIRED_FIELDS_CHANGED,
		// because the date also counts toward required-field completeness.
		fireEvent(ON_DATA_CHANGED);
		fireRequiredFieldsEvent(event);
	}

	protected void slotOnChangeProfissional(PeEventObject event) {
		fireEvent(ON_PROFISSIONAL_CHANGED);
	}

	protected void slotOnRequiredFieldsChanged(PeEventObject event) {
		fireRequiredFieldsEvent(event);
	}

	/**
	 * The event argument is ignored; only REQUIRED_FIELDS_CHANGED is fired.
	 */
	private void fireRequiredFieldsEvent(PeEventObject event) {
		fireEvent(REQUIRED_FIELDS_CHANGED);
	}

	/**
	 * Fills out a fresh form from the binder and returns false at the first missing value. It
	 * checks, in order, the professional CNS (missing if cpfCns is null), the CBO and the CNES. It
	 * then checks the INE, but only when ineRequired is Boolean.TRUE; a null flag means the INE is
	 * not required. Last it checks the date.
	 */
	public boolean isAllRequiredFieldsFilledIn() {
		final UnicaLotacaoHeaderForm form = binder.fillOut();

		String profissionalCNS = form.getCpfCns() != null ? form.getCpfCns().getCns() : null;
		String cbo = form.getCboCodigo_2002();
		String cnes = form.getCnes();
		String ine = form.getIne();
		Boolean ineRequired = form.getIneRequired();
		Date dataAtendimento = form.getDataAtendimento();

		// StringUtils.isBlank treats null, empty and whitespace-only text as missing; for example,
		// a CNS of "  " returns false here.
		if (StringUtils.isBlank(profissionalCNS)) {
			return false;
		}

		if (StringUtils.isBlank(cbo)) {
			return false;
		}

		if (StringUtils.isBlank(cnes)) {
			return false;
		}

		if (Boolean.TRUE.equals(ineRequired) && StringUtils.isBlank(ine)) {
			return false;
		}

		if (dataAtendimento == null) {
			return false;
		}

		return true;
	}
}
