/*
 * A horizontal header strip for CDS forms. It holds the professional's CNS combo and, when the
 * view parameters supply their presenters, CBO, CNES and INE combos. render builds the widgets and
 * must run before the other methods, because the optional combo fields stay null without it and
 * those methods test param.hasXComboPresenter before touching them. A user's change reaches the
 * presenter through each combo's VALUE_CHANGED listener and then fires REQUIRED_FIELDS_CHANGED.
 * The presenter, which receives this view at construction, can enable, empty and mark combos
 * through the interface methods. The attach methods bind the combos to a form model through a
 * FieldBinder with string converters.
 */
package br.gov.alnovex.cds.view.impl.root.user.common;

import br.gov.braretro.common.api.CpfCnsValue;
import br.gov.braretro.presentation.api.detail.master.HeaderDetailMaster;
import br.gov.braretro.view.impl.databinding.FieldBinder;
import br.gov.braretro.view.impl.databinding.StashField;
import br.gov.bradebex.esus.cds.presentation.api.user.headerficha.BaseHeaderFichaCdsPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.headerficha.BaseHeaderFichaCdsView;
import br.gov.bradebex.esus.cds.presentation.api.user.headerficha.BaseHeaderFichaCdsViewParameters;
import br.gov.bradebex.esus.filter.seletor.cnes.CnesSelectDto;
import br.gov.bradebex.esus.user.CboSelectDto;
import br.gov.bradebex.esus.user.ProfissionalSelectDto;
import br.gov.bradebex.esus.user.identificadornacionalequipe.filter.EquipeSelectDto;
import br.gov.bradebex.esus.util.converter.fieldconverter.StringCboSelectDtoFieldConverter;
import br.gov.bradebex.esus.util.converter.fieldconverter.StringCnesSelectDtoFieldConverter;
import br.gov.bradebex.esus.util.converter.fieldconverter.StringIdentificadorNacionalEquipeFieldConverter;
import br.gov.bradebex.esus.util.converter.fieldconverter.StringProfissionalSelectDtoFieldConverter;
import br.gov.bradebex.esus.widgets.typedcombo.CboSelectDtoTypedCombo;
import br.gov.bradebex.esus.widgets.typedcombo.CnesSelectDtoTypedCombo;
import br.gov.bradebex.esus.widgets.typedcombo.EquipeSelectDtoTypedCombo;
import br.gov.bradebex.esus.widgets.typedcombo.ProfissionalSelectDtoTypedCombo;
import br.ufsc.bridge.metafy.MetaField;

import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.inputs.PeInput;
import com.lantanor.faces.layouts.PeHorizontalData;
import com.lantanor.faces.panels.PeHorizontalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;

public class BaseHeaderFichaCdsViewImpl extends PeHorizontalPanel implements BaseHeaderFichaCdsView {
    /**
     * Event id fired after the professional combo changes, just before REQUIRED_FIELDS_CHANGED;
     * outside listeners subscribe to this id.
     */
    public static final int ON_PROFISSIONAL_CHANGED = 10044;
    private final boolean readOnly;
    private final boolean isLotacaoPrincipal;
    private final boolean isAtividadeColetiva;
    private final boolean isProfissionalParticipanteAtividadeColetiva;
    private BaseHeaderFichaCdsViewParameters param;
    private final BaseHeaderFichaCdsPresenter presenter;
    private ProfissionalSelectDtoTypedCombo profissionalTypedCombo;
    private CboSelectDtoTypedCombo cboTypedCombo;
    private CnesSelectDtoTypedCombo cnesTypedCombo;
    private EquipeSelectDtoTypedCombo ineTypedCombo;
    /**
     * Holds whether INE is required, so attachIneComboRequired can bind that flag into the form
     * model; it is created only together with the INE combo.
     */
    private StashField<Boolean> ineRequired;

    public BaseHeaderFichaCdsViewImpl(final Attributes attrs) {
        super(attrs);
        this.readOnly = attrs.isReadOnly();
        this.isLotacaoPrincipal = attrs.isLotacaoPrincipal();
        this.isAtividadeColetiva = attrs.isAtividadeColetiva();
        this.isProfissionalParticipanteAtividadeColetiva = attrs.isProfissionalParticipanteAtividadeColetiva();
        this.presenter = attrs.getPresenter();

        // The view registers with the presenter before render, so the presenter already holds it
        // when render and the later callbacks run.
        this.presenter.setBaseHeaderView(this);
    }

    @Override
    public void render(BaseHeaderFichaCdsViewParameters param) {
        this.param = param;
        // Required marker for the professional label. It appears only when the header is editable
        // and either a principal lotação or a participating professional; a read-only header, or
        // any other case, gets an empty suffix.
        String required = !readOnly && (isLotacaoPrincipal || isProfissionalParticipanteAtividadeColetiva) ? "&nbsp;\u263C" : "";

        profissionalTypedCombo = new ProfissionalSelectDtoTypedCombo(true);
        profissionalTypedCombo.setWidth(240);
        profissionalTypedCombo.setEnable(!readOnly);
        // Read-only headers get no change listeners, so user actions there never reach the
        // presenter.
        if (!this.readOnly) {
            profissionalTypedCombo.setEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "profissionalComboValueChange"));
        }

        // Example: an editable collective-activity header for a principal lotação is labelled "CNS
        // do profissional responsável" followed by the marker.
        profissionalTypedCombo.setLabel("CNS do profissional" + (isAtividadeColetiva ? " respons\u00E1vel" : "") + required, true);

        profissionalTypedCombo.setPresenter(this.param.getProfissionalComboPresenter());
        this.add(profissionalTypedCombo, createDefaultLayoutData());

        // Each optional combo is built only when its presenter is supplied; otherwise its field
        // stays null. That is why later methods repeat the same has...ComboPresenter test.
        if (this.param.hasCboComboPresenter()) {
            CboSelectDtoTypedCombo.Attributes cboAttrs = new CboSelectDtoTypedCombo.Attributes();
            cboAttrs.setListMinWidth(250);
            cboTypedCombo = new CboSelectDtoTypedCombo(null, cboAttrs, CboSelectDtoTypedCombo.TipoExibicao.CODIGO_2002);
            cboTypedCombo.setWidth(140);
            cboTypedCombo.setEnable(!this.readOnly);
            if (!this.readOnly) {
                cboTypedCombo.setEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "cboComboValueChange"));
            }

            cboTypedCombo.setLabel("CBO", true);
            cboTypedCombo.setPresenter(this.param.getCboComboPresenter());
            this.add(cboTypedCombo, createDefaultLayoutData());
        }

        if (this.param.hasCnesComboPresenter()) {
            cnesTypedCombo = new CnesSelectDtoTypedCombo();
            cnesTypedCombo.setWidth(170);
            cnesTypedCombo.setEnable(!this.readOnly);
            if (!this.readOnly) {
                cnesTypedCombo.setEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "cnesComboValueChange"));
            }

            cnesTypedCombo.setLabel("CNES", true);
            cnesTypedCombo.setPresenter(this.param.getCnesComboPresenter());
            this.add(cnesTypedCombo, createDefaultLayoutData());
        }

        if (this.param.hasIneComboPresenter()) {
            EquipeSelectDtoTypedCombo.Attributes ineAttrs = new EquipeSelectDtoTypedCombo.Attributes();
            ineAttrs.setListMinWidth(250);
            ineTypedCombo = new EquipeSelectDtoTypedCombo(ineAttrs);
            ineTypedCombo.setWidth(150);
            ineTypedCombo.setEnable(!this.readOnly);
            ineTypedCombo.setLabel("INE", true);
            ineTypedCombo.setPresenter(this.param.getIneComboPresenter());

            if (!this.readOnly) {
                ineTypedCombo.setEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "ineComboValueChange"));
            }

            this.add(ineTypedCombo, createDefaultLayoutData());

            // ineRequired exists only alongside the INE combo, so updateIneRequired and
            // attachIneComboRequired rely on it having been built here.
            ineRequired = new StashField<Boolean>(Boolean.class);
        }
    }

    /**
     * Each flag enables or disables its combo; a disabled combo shows the given hint explaining
     * why, and an enabled one has its hint cleared. Combos that were never built are skipped.
     */
    @Override
    public void updateVisibilityCombos(boolean cboCombo, boolean cnesCombo, boolean ineCombo, String hint) {
        if (param.hasCboComboPresenter()) {
            cboTypedCombo.setEnable(cboCombo);
            cboTypedCombo.setHint(cboCombo ? null : hint);
        }

        if (param.hasCnesComboPresenter()) {
            cnesTypedCombo.setEnable(cnesCombo);
            cnesTypedCombo.setHint(cnesCombo ? null : hint);
        }

        if (param.hasIneComboPresenter()) {
            ineTypedCombo.setEnable(ineCombo);
            ineTypedCombo.setHint(ineCombo ? null : hint);
        }
    }

    /**
     * Empties each flagged combo through setSelectedRowSilently and resets its label to the plain
     * name. Because the label text is reset, any required marker set by an update...Required call
     * disappears.
     */
    @Override
    public void clearCombos(boolean cboCombo, boolean cnesCombo, boolean ineCombo) {
        if (param.hasCboComboPresenter() && cboCombo) {
            cboTypedCombo.setSelectedRowSilently(null);
            cboTypedCombo.setLabel("CBO");
        }

        if (param.hasCnesComboPresenter() && cnesCombo) {
            cnesTypedCombo.setSelectedRowSilently(null);
            cnesTypedCombo.setLabel("CNES");
        }

        if (param.hasIneComboPresenter() && ineCombo) {
            ineTypedCombo.setSelectedRowSilently(null);
            ineTypedCombo.setLabel("INE");
        }
    }

    /**
     * After enabling the panel, this walks the chain professional, CBO, CNES and stops at the
     * first empty combo, disabling what comes after it. Example: professional and CBO filled but
     * CNES empty gives CBO and CNES enabled and INE disabled with the hint "Selecione o CNES".
     * When every present combo is filled, or when disabling, no combo is changed here.
     */
    @Override
    public void setEnable(boolean enabled) {
        super.setEnable(enabled);

        if (enabled) {
            if (profissionalTypedCombo.getFieldValue() == null) {
                updateVisibilityCombos(Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, "Selecione o profissional");
            } else {
                if (param.hasCboComboPresenter() && cboTypedCombo.getFieldValue() == null) {
                    updateVisibilityCombos(Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, "Selecione a CBO");
                } else {
                    if (param.hasCnesComboPresenter() && cnesTypedCombo.getFieldValue() == null) {
                        updateVisibilityCombos(Boolean.TRUE, Boolean.TRUE, Boolean.FALSE, "Selecione o CNES");
                    }
                }
            }
        }
    }

    /**
     * Runs the presenter's handlers for the professional, CBO and CNES filled in, putting back each
     * value they empty, so the combos get the options, enabled state and required marks that
     * choosing the same values gives.
     */
    public void applyFilledInValues() {
        final ProfissionalSelectDto profissional = profissionalTypedCombo.getFieldValue();
        // Nothing is reapplied for a read-only header or when no professional is chosen.
        if (readOnly || profissional == null) {
            return;
        }
        // These values are captured before the professional handler runs, since the handler may
        // empty these combos and reading them afterwards would lose the values.
        final CboSelectDto cbo = param.hasCboComboPresenter() ? cboTypedCombo.getFieldValue() : null;
        final CnesSelectDto cnes = param.hasCnesComboPresenter() ? cnesTypedCombo.getFieldValue() : null;
        final EquipeSelectDto ine = param.hasIneComboPresenter() ? ineTypedCombo.getFieldValue() : null;

        presenter.profissionalComboValueChange(profissional);
        // CBO is put back and handled before CNES, the same order in which the header is filled
        // in.
        if (cbo != null) {
            cboTypedCombo.setSelectedRowSilently(cbo);
            presenter.cboComboValueChange(cbo);
        }
        if (cnes != null) {
            cnesTypedCombo.setSelectedRowSilently(cnes);
            presenter.cnesComboValueChange(cnes);
        }
        // INE has no presenter handler, so its value is only put back.
        if (ine != null) {
            ineTypedCombo.setSelectedRowSilently(ine);
        }
    }

    /**
     * Uses setSelectedRow rather than the silent variant, then empties every dependent combo and
     * strips their label markers.
     */
    public void clearProfissionalWithEvent() {
        profissionalTypedCombo.setSelectedRow(null);
        this.clearCombos(true, true, true);
    }

    @Override
    public void updateCnsProfissionalRequired(boolean required) {
        // For a principal lotação or a participating professional, render has already fixed the
        // marker, so presenter updates are ignored here.
        if (!isLotacaoPrincipal && !isProfissionalParticipanteAtividadeColetiva) {
            profissionalTypedCombo.setLabel("CNS do profissional" + ((required) ? "&nbsp;\u263C" : ""), true);
        }
    }

    @Override
    public void updateCboRequired(Boolean required) {
        cboTypedCombo.setLabel("CBO" + (required ? "&nbsp;\u263C" : ""), true);
    }

    @Override
    public void updateCnesRequired(Boolean required) {
        cnesTypedCombo.setLabel("CNES" + (required ? "&nbsp;\u263C" : ""), true);
    }

    @Override
    public void updateIneRequired(Boolean required) {
        // The flag is stored in ineRequired as well as shown on the label, so a model bound
        // through attachIneComboRequired sees the same value.
        ineRequired.setFieldValue(required);
        ineTypedCombo.setLabel("INE" + (required ? "&nbsp;\u263C" : ""), true);
    }

    /**
     * Notifies the presenter first, then fires ON_PROFISSIONAL_CHANGED and REQUIRED_FIELDS_CHANGED.
     * Every combo change fires REQUIRED_FIELDS_CHANGED.
     */
    protected void profissionalComboValueChange(PeEventObject event) {
        presenter.profissionalComboValueChange(profissionalTypedCombo.getFieldValue());
        fireEvent(ON_PROFISSIONAL_CHANGED);
        fireEvent(HeaderDetailMaster.REQUIRED_FIELDS_CHANGED);
    }

    protected void cboComboValueChange(PeEventObject event) {
        presenter.cboComboValueChange(cboTypedCombo.getFieldValue());
        fireEvent(HeaderDetailMaster.REQUIRED_FIELDS_CHANGED);
    }

    protected void cnesComboValueChange(PeEventObject event) {
        presenter.cnesComboValueChange(cnesTypedCombo.getFieldValue());
        fireEvent(HeaderDetailMaster.REQUIRED_FIELDS_CHANGED);
    }

    /**
     * INE changes make no presenter call; only the required-fields listeners are notified.
     */
    protected void ineComboValueChange(PeEventObject event) {
        fireEvent(HeaderDetailMaster.REQUIRED_FIELDS_CHANGED);
    }

    /**
     * Each attach method needs render to have created its combo. The converter maps between the
     * model's value type and the combo's selection DTO.
     */
    public void attachProfissionalCombo(MetaField<CpfCnsValue> key, FieldBinder<?> fieldBinder) {
        fieldBinder.bind(key, this.profissionalTypedCombo, new StringProfissionalSelectDtoFieldConverter());
    }

    public void attachCboCombo(MetaField<String> key, FieldBinder<?> fieldBinder) {
        fieldBinder.bind(key, this.cboTypedCombo, new StringCboSelectDtoFieldConverter());
    }

    public void attachCnesCombo(MetaField<String> key, FieldBinder<?> fieldBinder) {
        fieldBinder.bind(key, this.cnesTypedCombo, new StringCnesSelectDtoFieldConverter());
    }

    public void attachIneCombo(MetaField<String> key, FieldBinder<?> fieldBinder) {
        fieldBinder.bind(key, this.ineTypedCombo, new StringIdentificadorNacionalEquipeFieldConverter());
    }

    public void attachIneComboRequired(MetaField<Boolean> key, FieldBinder<?> fieldBinder) {
        fieldBinder.bind(key, this.ineRequired);
    }

    protected PeHorizontalData createDefaultLayoutData() {
        return new PeHorizontalData(PeHorizontalAlignment.LEFT, PeVerticalAlignment.MIDDLE);
    }

    /**
     * The combo is null-checked so this can be called before render, or, for CNES, when no CNES
     * combo was built.
     */
    public boolean isProfissionalSelected() {
        return profissionalTypedCombo != null && profissionalTypedCombo.getFieldValue() != null;
    }

    public boolean isCnesSelected() {
        return cnesTypedCombo != null && cnesTypedCombo.getFieldValue() != null;
    }

    /**
     * Construction options for the view, read once in its constructor, so the setters must be
     * called before the view is created. Spacing between the combos defaults to 10.
     */
    public static class Attributes extends PeHorizontalPanel.Attributes {
        private boolean required = true;
        private boolean readOnly = false;
        private boolean isLotacaoPrincipal = false;
        private boolean isAtividadeColetiva = false;
        private boolean isProfissionalParticipanteAtividadeColetiva = false;
        private BaseHeaderFichaCdsPresenter presenter;

        public Attributes() {
            this.setSpacing(10);
        }

        public boolean isRequired() {
            return required;
        }

        public boolean isReadOnly() {
            return readOnly;
        }

        public boolean isLotacaoPrincipal() {
            return isLotacaoPrincipal;
        }

        public boolean isAtividadeColetiva() {
            return isAtividadeColetiva;
        }

        public boolean isProfissionalParticipanteAtividadeColetiva() {
            return isProfissionalParticipanteAtividadeColetiva;
        }

        public BaseHeaderFichaCdsPresenter getPresenter() {
            return presenter;
        }

        public void setRequired(final boolean required) {
            this.required = required;
        }

        public void setReadOnly(final boolean readOnly) {
            this.readOnly = readOnly;
        }

        public void setLotacaoPrincipal(final boolean isLotacaoPrincipal) {
            this.isLotacaoPrincipal = isLotacaoPrincipal;
        }

        public void setAtividadeColetiva(final boolean isAtividadeColetiva) {
            this.isAtividadeColetiva = isAtividadeColetiva;
        }

        public void setProfissionalParticipanteAtividadeColetiva(final boolean isProfissionalParticipanteAtividadeColetiva) {
            this.isProfissionalParticipanteAtividadeColetiva = isProfissionalParticipanteAtividadeColetiva;
        }

        public void setPresenter(final BaseHeaderFichaCdsPresenter presenter) {
            this.presenter = presenter;
        }
    }
}
