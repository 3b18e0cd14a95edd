/*
 * Builds the address editor as three rows of inputs bound to EnderecoForm properties through the
 * inherited binder, and passes user changes to an optional presenter. Each input goes through
 * place(), which binds it, records it in inputs and adds it to its row; setEnable later walks that
 * list. Changes to CEP, UF and município call the presenter. The EnderecoPanel methods let it push
 * back UF items, a UF, a whole form or a cleared município. Sem número and fora de área only
 * toggle the input beside them, and setFieldValue and setEnable both end by reapplying those two
 * toggles.
 */
package br.gov.bradebex.esus.widgets.compositeformfield.endereco;

import br.gov.braretro.presentation.api.widget.typedcombo.TypedComboPresenter;
import br.gov.bradebex.esus.endereco.EnderecoForm;
import br.gov.bradebex.esus.endereco.EnderecoPanel;
import br.gov.bradebex.esus.endereco.EnderecoPresenter;
import br.gov.bradebex.esus.endereco.MEnderecoForm;
import br.gov.bradebex.esus.endereco.TipoLogradouroSelectDto;
import br.gov.bradebex.esus.endereco.UfDto;
import br.gov.bradebex.esus.endereco.localidade.LocalidadeSelectDto;
import br.gov.bradebex.esus.widgets.compositeformfield.AbstractVerticalCompositeFormField;
import br.gov.bradebex.esus.widgets.typedcombo.ComboUfDto;
import br.gov.bradebex.esus.widgets.typedcombo.LocalidadeSelectDtoTypedCombo;
import br.gov.bradebex.esus.widgets.typedcombo.TipoLogradouroSelectDtoTypedCombo;
import br.ufsc.bridge.metafy.MetaField;

import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.core.api.FormField;
import com.lantanor.faces.inputs.PeCheckInput;
import com.lantanor.faces.inputs.PeInput;
import com.lantanor.faces.inputs.PeTextInput;
import com.lantanor.faces.panels.PeHorizontalPanel;

import java.util.ArrayList;
import java.util.List;

/**
 * Address of a form (EnderecoForm): CEP, UF, município, bairro, tipo and name of the logradouro,
 * número (or sem número), complemento, ponto de referência and, when asked for, microárea and
 * fora de área. The presenter completes the address from the CEP and keeps the município within
 * the chosen UF.
 */
public class EnderecoPanelImpl<P extends EnderecoPresenter<EnderecoPanel>> extends AbstractVerticalCompositeFormField<EnderecoForm>
		implements EnderecoPanel {

	/**
	 * Appended to the labels of the required fields by setRequired.
	 */
	private static final String REQUIRED = "&nbsp;☼";

	/**
	 * Options for the constructor: the presenter (which may be null), whether the panel starts
	 * enabled, and whether the microárea and fora de área inputs are created. Both flags default
	 * to true.
	 */
	public static class Attributes<P> {
		private final P presenter;
	private final List<PeInput<?>> inputs = new ArrayList<PeInput<?>>();
		private boolean enabled = true;
		private boolean renderMicroAreaForaArea = true;

		public Attributes(P presenter) {
			this.presenter = presenter;
		}

		public P getPresenter() {
			return presenter;
		}

		public boolean isEnabled() {
			return enabled;
		}

		public void setEnabled(boolean enabled) {
			this.enabled = enabled;
		}

		public boolean isRenderMicroAreaForaArea() {
			return renderMicroAreaForaArea;
		}

		public void setRenderMicroAreaForaArea(boolean renderMicroAreaForaArea) {
			this.renderMicroAreaForaArea = renderMicroAreaForaArea;
		}
	}

	/**
	 * May be null; every slot checks it, so the panel also works without a presenter.
	 */
	private final P presenter;
	/**
	 * Every input placed by place(), in creation order, so setEnable can reach all of them.
	 */
	private final List<PeInput<?>> inputs = new ArrayList<PeInput<?>>();
	private final PeTextInput cep;
	private final ComboUfDto uf;
	private final LocalidadeSelectDtoTypedCombo municipio;
	private final PeTextInput bairro;
	private final TipoLogradouroSelectDtoTypedCombo tipoLogradouro;
	private final PeTextInput logradouro;
	private final PeTextInput numero;
	private final PeCheckInput semNumero;
	/**
	 * microArea and foraArea stay null when the Attributes ask not to render them; updateMicroArea
	 * checks foraArea before touching either.
	 */
	private PeTextInput microArea;
	private PeCheckInput foraArea;

	public EnderecoPanelImpl(Attributes<P> attrs) {
		boolean enabled = attrs.isEnabled();
		presenter = attrs.getPresenter();

		PeHorizontalPanel row1 = row();
		// text() builds, binds and places the input with the given maximum length, here 9 for the
		// CEP.
		cep = text("CEP", 9, MEnderecoForm.meta.cep, row1);
		cep.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOnCepChanged"));
		uf = new ComboUfDto();
		uf.setLabel("UF", true);
		uf.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOnUfChanged"));
		// The combos are placed with place() directly, since text() only builds text inputs.
		place(MEnderecoForm.meta.ufDto(), uf, row1);
		municipio = new LocalidadeSelectDtoTypedCombo();
		municipio.setLabel("Município", true);
		municipio.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOnMunicipioChanged"));
		place(MEnderecoForm.meta.municipio(), municipio, row1);
		bairro = text("Bairro", 72, MEnderecoForm.meta.bairroString, row1);

		PeHorizontalPanel row2 = row();
		tipoLogradouro = new TipoLogradouroSelectDtoTypedCombo();
		tipoLogradouro.setLabel("Tipo de logradouro", true);
		place(MEnderecoForm.meta.tipoLogradouroSelectDto(), tipoLogradouro, row2);
		logradouro = text("Nome do logradouro", 72, MEnderecoForm.meta.logradouro, row2);
		numero = text("Número", 10, MEnderecoForm.meta.numero, row2);
		semNumero = new PeCheckInput();
		semNumero.setText("Sem número");
		semNumero.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOnSemNumeroChanged"));
		place(MEnderecoForm.meta.semNumero, semNumero, row2);

		PeHorizontalPanel row3 = row();
		text("Complemento", 30, MEnderecoForm.meta.complemento, row3);
		text("Ponto de referência", 40, MEnderecoForm.meta.pontoDeReferencia, row3);
		if (attrs.isRenderMicroAreaForaArea()) {
			microArea = text("Microárea", 2, MEnderecoForm.meta.microArea, row3);
			foraArea = new PeCheckInput();
			foraArea.setText("Fora de área");
			foraArea.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOnForaAreaChanged"));
			place(MEnderecoForm.meta.foraArea, foraArea, row3);
		}

		// Runs after every input exists, so the loop in setEnable covers all of them and the sem
		// número and fora de área rules apply from the start.
		setEnable(enabled);
		// The presenter is given the panel last, once every input is bound.
		if (presenter != null) {
			presenter.setEnderecoPanel(this);
		}
	}

	private PeHorizontalPanel row() {
		PeHorizontalPanel.Attributes attributes = new PeHorizontalPanel.Attributes();
		attributes.setSpacing(10);
		PeHorizontalPanel row = new PeHorizontalPanel(attributes);
		add(row);
		return row;
	}

	private PeTextInput text(String label, int maxLength, MetaField<String> key, PeHorizontalPanel row) {
		PeTextInput input = new PeTextInput();
		input.setLabel(label, true);
		input.setMaxLength(maxLength);
		place(key, input, row);
		return input;
	}

	/**
	 * The cast is unchecked: each caller must pair a key with an input whose value type fits it.
	 */
	private <V> void place(MetaField<V> key, PeInput<?> input, PeHorizontalPanel row) {
		@SuppressWarnings("unchecked")
		FormField<? super V> field = (FormField<? super V>) input;
		binder.bind(key, field);
		inputs.add(input);
		row.add(input);
	}

	protected void slotOnCepChanged(PeEventObject event) {
		if (presenter != null) {
			// Sends the whole form as the binder reads it now, not just the CEP, so the presenter
			// sees every field.
			presenter.cepChanged(getFieldValue());
		}
	}

	protected void slotOnUfChanged(PeEventObject event) {
		if (presenter != null) {
			// Passes the new UF together with the município still selected, leaving the presenter
			// to decide whether that município still fits.
			presenter.ufChanged(uf.getFieldValue(), municipio.getFieldValue());
		}
	}

	protected void slotOnMunicipioChanged(PeEventObject event) {
		if (presenter != null) {
			presenter.localidadeChanged(municipio.getFieldValue());
		}
	}

	protected void slotOnSemNumeroChanged(PeEventObject event) {
		updateNumero();
	}

	protected void slotOnForaAreaChanged(PeEventObject event) {
		updateMicroArea();
	}

	/**
	 * Sem número empties and disables the número; fora de área does the same to the microárea.
	 */
	private void updateNumero() {
		// TRUE.equals treats a null check value as unchecked.
		boolean sem = Boolean.TRUE.equals(semNumero.getFieldValue());
		if (sem) {
			numero.clearFieldValue();
		}
		// Example: with the panel enabled and sem número checked, the número is emptied and
		// disabled. Unchecking it enables the input again but does not bring the old number back,
		// and a disabled panel keeps número disabled either way.
		numero.setEnable(isEnabled() && !sem);
	}

	private void updateMicroArea() {
		// foraArea is null when the microárea inputs were not rendered, and then nothing happens.
		if (foraArea != null) {
			boolean fora = Boolean.TRUE.equals(foraArea.getFieldValue());
			if (fora) {
				microArea.clearFieldValue();
			}
			microArea.setEnable(isEnabled() && !fora);
		}
	}

	/**
	 * Marks the labels of the fields an address needs: CEP, UF, município, bairro, tipo and name of
	 * the logradouro and número.
	 */
	public void setRequired(boolean required) {
		// With false, the labels are rebuilt without the mark; either way they replace the labels
		// set in the constructor. Complemento, ponto de referência and microárea are never marked.
		String mark = required ? REQUIRED : "";
		cep.setLabel("CEP" + mark, true);
		uf.setLabel("UF" + mark, true);
		municipio.setLabel("Município" + mark, true);
		bairro.setLabel("Bairro" + mark, true);
		tipoLogradouro.setLabel("Tipo de logradouro" + mark, true);
		logradouro.setLabel("Nome do logradouro" + mark, true);
		numero.setLabel("Número" + mark, true);
	}

	@Override
	public void setEnable(boolean enabled) {
		super.setEnable(enabled);
		for (PeInput<?> input : inputs) {
			input.setEnable(enabled);
		}
		// Reapplied after the loop, because the loop has just enabled número and microárea along
		// with everything else.
		updateNumero();
		updateMicroArea();
	}

	@Override
	public void setFieldValue(EnderecoForm value) {
		// Fills every bound input first. Then the município combo is limited to the form's UF, and
		// the toggles are reapplied, so a form with sem número set shows an empty, disabled
		// número.
		super.setFieldValue(value);
		if (value != null && value.getUfDto() != null) {
			municipio.setUfId(value.getUfDto().getId());
		}
		updateNumero();
		updateMicroArea();
	}

	@Override
	public void setPresenterLocalidade(TypedComboPresenter<LocalidadeSelectDto> presenterLocalidade) {
		municipio.setPresenter(presenterLocalidade);
	}

	@Override
	public void setTipoLogradouroPresenter(TypedComboPresenter<TipoLogradouroSelectDto> presenterTipoLogradouro) {
		tipoLogradouro.setPresenter(presenterTipoLogradouro);
	}

	@Override
	public void setItemsUfDto(List<UfDto> ufs) {
		uf.setItems(ufs);
	}

	@Override
	public void fillInEndereco(EnderecoForm form) {
		// Behaves the same as setFieldValue, including the UF filter and the toggles.
		setFieldValue(form);
	}

	@Override
	public void setUf(UfDto value) {
		uf.setSelectedValueSilently(value);
		// Keeps the município combo's UF filter in step with the selected UF; a null UF passes a
		// null id.
		municipio.setUfId(value != null ? value.getId() : null);
	}

	@Override
	public void clearLocalidade() {
		municipio.clearFieldValue();
	}
}
