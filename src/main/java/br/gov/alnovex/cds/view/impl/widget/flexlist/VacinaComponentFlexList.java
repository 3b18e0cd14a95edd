/*
 * An editable table of vaccination entries, in which each row is a VacinaRowItem shown in six
 * columns and edited through a VacinacaoPanel built from combo presenters carried in Attributes.
 * Construction adds the column definitions to the attributes before the base constructor sees
 * them, then copies the presenters into fields, and only then calls initialize(). Added and edited
 * rows are normalised by prepareRow, and a duplicate immunobiological is rejected through
 * compareEntries. Rows whose immunobiological id equals VacinacaoConstants.BCG_ID share a
 * hanseniase contact value with FabricanteHanseniaseProvider, which is copied onto those rows or
 * cleared as rows come and go. Adding, deleting and clicking edit fire a CHANGE_VALUE event.
 */
package br.gov.alnovex.cds.view.impl.widget.flexlist;

import br.gov.braretro.common.row.action.BaseRowAction;
import br.gov.braretro.common.validation.FormValidator;
import br.gov.braretro.presentation.api.widget.typedcombo.TypedComboPresenter;
import br.gov.braretro.view.impl.widget.flexlist.FlexListBaseRow;
import br.gov.braretro.view.impl.widget.flexlist.RowData;
import br.gov.braretro.view.impl.widget.listingdetail.EditableComponentFlexList;
import br.gov.alnovex.cds.view.impl.util.converter.fieldconverter.DoseImunobiologicoSelectDtoStringFieldConverter;
import br.gov.alnovex.cds.view.impl.util.converter.fieldconverter.EstrategiaVacinacaoDbEnumStringFieldConverter;
import br.gov.alnovex.cds.view.impl.util.converter.fieldconverter.GrupoAtendimentoVacinacaoSelectDtoStringFieldConverter;
import br.gov.alnovex.cds.view.impl.util.converter.fieldconverter.ImunobiologicoSelectDtoStringFieldConverter;
import br.gov.alnovex.cds.view.impl.widget.compositeformfield.VacinacaoPanel;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.listing.MVacinaRowItem;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.listing.VacinaRowItem;
import br.gov.bradebex.esus.cds.common.api.user.validator.vacinarowitem.VacinaRowItemValidator;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.vacinacao.detail.child.FabricanteHanseniaseProvider;
import br.gov.bradebex.esus.filter.seletor.cid.CidSelectDto;
import br.gov.bradebex.esus.user.CboSelectDto;
import br.gov.bradebex.esus.vacinacao.DoseImunobiologicoSelectDto;
import br.gov.bradebex.esus.vacinacao.EstrategiaVacinacaoSelectDto;
import br.gov.bradebex.esus.vacinacao.FabricanteSelectDto;
import br.gov.bradebex.esus.vacinacao.GrupoAtendimentoVacinacaoSelectDto;
import br.gov.bradebex.esus.vacinacao.ImunobiologicoSelectDto;
import br.gov.bradebex.esus.vacinacao.LocalAplicacaoSelectDto;
import br.gov.bradebex.esus.vacinacao.ViaAdministracaoSelectDto;
import br.ufsc.bridge.pec.backend.module.vacinacao.VacinacaoConstants;
import br.ufsc.bridge.pec.model.enums.EstrategiaVacinacaoDbEnum;

import com.lantanor.core.PeEventObject;
import com.lantanor.faces.core.api.WidgetFormField;
import com.lantanor.util.StringUtils;
import com.obdelix.seriet10.common.business.exceptions.T10SetException;
import com.obdelix.seriet10.common.business.exceptions.T10ValueNotUniqueException;

import java.util.List;

public class VacinaComponentFlexList extends EditableComponentFlexList<VacinaRowItem> {

    private TypedComboPresenter<ImunobiologicoSelectDto> imunobiologicoComboPresenter;

    private TypedComboPresenter<EstrategiaVacinacaoSelectDto> estrategiaComboPresenter;

    private TypedComboPresenter<DoseImunobiologicoSelectDto> doseImunobiologicoComboPresenter;

    private TypedComboPresenter<FabricanteSelectDto> fabricanteComboPresenter;

    private TypedComboPresenter<GrupoAtendimentoVacinacaoSelectDto> grupoAtendimentoComboPresenter;

    private TypedComboPresenter<ViaAdministracaoSelectDto> viaAdministracaoComboPresenter;

    private TypedComboPresenter<LocalAplicacaoSelectDto> localAplicacaoComboPresenter;

    private TypedComboPresenter<CboSelectDto> cboPrescritorComboPresenter;

    private TypedComboPresenter<CidSelectDto> cid10MotivoIndicacaoPresenter;

    /**
     * Holds the hanseniase contact value for BCG rows. prepareRow and setFieldValue read it, and
     * deleteRow and afterEditRow set it to null.
     */
    private FabricanteHanseniaseProvider provider;

    /**
     * Assigned only in createComponent. onClickEditar, afterEditRow and prepareRow dereference it
     * for BCG rows, so those paths fail with a NullPointerException if createComponent has not run
     * yet.
     */
    private VacinacaoPanel vacinacaoPanel;
    
    /**
     * Event code passed to fireEvent after an add, a delete and an edit click, so listeners can
     * tell these notifications apart from other events this widget fires.
     */
    public static final Integer CHANGE_VALUE = 10001;

    /**
     * Must be static because it runs inside the super(...) argument, before any instance field
     * exists. It mutates the given attributes and returns the same object, appending columns in
     * display order. The widths add up to 275 + 110 + 150 + 55 + 100 + 100 = 790.
     */
    private static Attributes getDefaultComponentFlexListAttrs(final Attributes componentFlexListAttributes) {
        final RowData<ImunobiologicoSelectDto> rowImunobiologico = new RowData<ImunobiologicoSelectDto>();
        rowImunobiologico.setKey(MVacinaRowItem.meta.imunobiologico());
        rowImunobiologico.setConverter(new ImunobiologicoSelectDtoStringFieldConverter());
        rowImunobiologico.setHeader("Imunobiológico");
        rowImunobiologico.setWidth(275);
        componentFlexListAttributes.addRowData(rowImunobiologico);

        final RowData<GrupoAtendimentoVacinacaoSelectDto> rowGrupoAtendimetno = new RowData<GrupoAtendimentoVacinacaoSelectDto>();
        rowGrupoAtendimetno.setKey(MVacinaRowItem.meta.grupoAtendimento());
        rowGrupoAtendimetno.setConverter(new GrupoAtendimentoVacinacaoSelectDtoStringFieldConverter());
        rowGrupoAtendimetno.setHeader("Grupo de atend.");
        rowGrupoAtendimetno.setWidth(110);
        componentFlexListAttributes.addRowData(rowGrupoAtendimetno);

        // Unlike the other keys, the strategy column is keyed by a field and holds an
        // EstrategiaVacinacaoDbEnum rather than a select DTO, so its converter turns the enum into
        // the cell text.
        final RowData<EstrategiaVacinacaoDbEnum> rowEstrategia = new RowData<EstrategiaVacinacaoDbEnum>();
        rowEstrategia.setKey(MVacinaRowItem.meta.estrategiaVacinacao);
        rowEstrategia.setConverter(new EstrategiaVacinacaoDbEnumStringFieldConverter());
        rowEstrategia.setHeader("Estratégia");
        rowEstrategia.setWidth(150);
        componentFlexListAttributes.addRowData(rowEstrategia);

        final RowData<DoseImunobiologicoSelectDto> rowDose = new RowData<DoseImunobiologicoSelectDto>();
        rowDose.setKey(MVacinaRowItem.meta.dose());
        rowDose.setConverter(new DoseImunobiologicoSelectDtoStringFieldConverter());
        rowDose.setHeader("Dose");
        rowDose.setWidth(55);
        componentFlexListAttributes.addRowData(rowDose);

        // Lote has no converter because it is already a String. prepareRow trims it before the row
        // is stored, so the cell shows the normalised text.
        final RowData<String> rowLote = new RowData<String>();
        rowLote.setKey(MVacinaRowItem.meta.lote);
        rowLote.setHeader("Lote");
        rowLote.setWidth(100);
        componentFlexListAttributes.addRowData(rowLote);

        // The key walks into the fabricante's nome, so the column shows a plain name string and
        // needs no converter.
        final RowData<String> rowFabricante = new RowData<String>();
        rowFabricante.setKey(MVacinaRowItem.meta.fabricante().nome);
        rowFabricante.setHeader("Fabricante");
        rowFabricante.setWidth(100);
        componentFlexListAttributes.addRowData(rowFabricante);

        return componentFlexListAttributes;
    }

    /**
     * The columns are added to attrs before super runs, and the presenters are read back from that
     * same attrs afterwards. initialize() is called last, so the presenters and the provider are
     * already in place when it runs.
     */
    public VacinaComponentFlexList(final VacinaComponentFlexList.Attributes attrs, final FabricanteHanseniaseProvider provider) {
        super(getDefaultComponentFlexListAttrs(attrs));

        imunobiologicoComboPresenter = attrs.getImunobiologicoComboPresenter();
        estrategiaComboPresenter = attrs.getEstrategiaComboPresenter();
        doseImunobiologicoComboPresenter = attrs.getDoseImunobiologicoComboPresenter();
        fabricanteComboPresenter = attrs.getFabricanteComboPresenter();
        viaAdministracaoComboPresenter = attrs.getViaAdministracaoComboPresenter();
        localAplicacaoComboPresenter = attrs.getLocalAplicacaoComboPresenter();
        grupoAtendimentoComboPresenter = attrs.getGrupoAtendimentoComboPresenter();
        cboPrescritorComboPresenter = attrs.getCboPrescritorComboPresenter();
        cid10MotivoIndicacaoPresenter = attrs.getCid10MotivoIndicacaoPresenter();
        this.provider = provider;

        initialize();
    }

    /**
     * Keeps the base list settings but turns off alternating row colours and turns on separator
     * lines between rows.
     */
    @Override
    protected FlexListBaseRow.Attributes<BaseRowAction, VacinaRowItem> getDefaultFlexListAttrs() {
        final FlexListBaseRow.Attributes<BaseRowAction, VacinaRowItem> flexListAttrs = super.getDefaultFlexListAttrs();

        flexListAttrs.getWidgetListAttrs().setAlternateRowColor(false);
        flexListAttrs.getWidgetListAttrs().setRowSeparatorLine(true);

        return flexListAttrs;
    }

    /**
     * Each call builds a fresh panel from the stored presenters and the provider, and overwrites
     * vacinacaoPanel with it. Later BCG handling therefore talks to the most recently created
     * panel. The strategy presenter goes to the panel through a setter with a different name.
     */
    @Override
    protected WidgetFormField<VacinaRowItem> createComponent() {
        final VacinacaoPanel.Attributes attrs = new VacinacaoPanel.Attributes();
        attrs.setImunobiologicoComboPresenter(imunobiologicoComboPresenter);
        attrs.setEstrategiaVacinacaoComboPresenter(estrategiaComboPresenter);
        attrs.setDoseImunobiologicoComboPresenter(doseImunobiologicoComboPresenter);
        attrs.setFabricanteComboPresenter(fabricanteComboPresenter);
        attrs.setGrupoAtendimentoComboPresenter(grupoAtendimentoComboPresenter);
        attrs.setViaAdministracaoComboPresenter(viaAdministracaoComboPresenter);
        attrs.setLocalAplicacaoComboPresenter(localAplicacaoComboPresenter);
        attrs.setCboPrescritorComboPresenter(cboPrescritorComboPresenter);
        attrs.setCid10MotivoIndicacaoPresenter(cid10MotivoIndicacaoPresenter);

        vacinacaoPanel = new VacinacaoPanel(attrs, provider);
        return vacinacaoPanel;
    }

    /**
     * Returns a new validator instance on every call rather than sharing one.
     */
    @Override
    protected FormValidator<VacinaRowItem> getValidator() {
        return VacinaRowItemValidator.newInstance();
    }

    /**
     * Never returns false: either the immunobiologicals differ and the result is true, or an
     * exception is thrown. For example, if value and entry both hold equal ImunobiologicoSelectDto
     * objects, a T10SetException keyed by the imunobiologico alias is raised, wrapping a
     * not-unique error labelled "Imunobiológico". value.getImunobiologico() must be non-null.
     */
    @Override
    protected boolean compareEntries(final VacinaRowItem value, final VacinaRowItem entry) throws T10SetException {
        if (value.getImunobiologico().equals(entry.getImunobiologico())) {
            throw new T10SetException(MVacinaRowItem.meta.imunobiologico().getAlias(),
                    new T10ValueNotUniqueException("Imunobiológico"));
        }

        return true;
    }

    /**
     * The base hook runs first, and then the row is normalised and, for BCG, stamped with the
     * hanseniase value before it is added.
     */
    @Override
    protected void beforeAddRow(final VacinaRowItem row) {
        super.beforeAddRow(row);
        prepareRow(row);
    }

    /**
     * Listeners are notified only after the base class has finished adding the row.
     */
    @Override
    protected void afterAddRow(final VacinaRowItem row) {
        super.afterAddRow(row);
        fireEvent(CHANGE_VALUE, new PeEventObject(this));
    }

    /**
     * The row is removed first. If it was a BCG row, the shared hanseniase value is reset to null
     * so that a BCG row prepared later does not pick up the removed row's value. BCG_ID.equals
     * tolerates a null id here.
     */
    @Override
    public void deleteRow(final VacinaRowItem row) {
        super.deleteRow(row);

        if (VacinacaoConstants.BCG_ID.equals(row.getImunobiologico().getId())) {
            provider.setHanseniaseValue(null);
        }
        
        fireEvent(CHANGE_VALUE, new PeEventObject(this));
    }
    
    /**
     * For a BCG row the panel's field is refreshed before listeners are notified. Here equals is
     * called on the row's id, so a null id throws. The event fires for every edit click, BCG or
     * not.
     */
    @Override
    public void onClickEditar(final VacinaRowItem row) {
        super.onClickEditar(row);
        
        if(row.getImunobiologico().getId().equals(VacinacaoConstants.BCG_ID)){
            vacinacaoPanel.refreshFieldValueComunicanteHanseniase();
        }
        
        fireEvent(CHANGE_VALUE, new PeEventObject(this));
    }
    

    @Override
    protected void beforeEditRow(final VacinaRowItem row) {
        super.beforeEditRow(row);
        prepareRow(row);
    }

    /**
     * editingEntry holds the entry being replaced and row the edited result. Nothing happens when
     * the id is unchanged. If the id changes to BCG, the panel form is refreshed. If it changes
     * from BCG to another vaccine, the provider value is cleared, for example when a BCG entry is
     * edited into any other immunobiological.
     */
    @Override
    protected void afterEditRow(final VacinaRowItem row) {
        super.afterEditRow(row);

        if (!editingEntry.getImunobiologico().getId().equals(row.getImunobiologico().getId())) {
            if (VacinacaoConstants.BCG_ID.equals(row.getImunobiologico().getId())) {
                vacinacaoPanel.refreshFormValueComunicanteHanseniase();
            } else if (VacinacaoConstants.BCG_ID.equals(editingEntry.getImunobiologico().getId())
                    && !VacinacaoConstants.BCG_ID.equals(row.getImunobiologico().getId())) {
                provider.setHanseniaseValue(null);
            }
        }
    }

    /**
     * A null row is ignored. Otherwise the row needs a non-null immunobiological and id. For BCG,
     * the panel refresh runs before the provider value is read and written onto the row's
     * immunobiological.
     */
    private void prepareRow(final VacinaRowItem row) {
        if (row != null) {
            row.setLote(StringUtils.safeTrim(StringUtils
                    .safeTrimInnerSpaces(row.getLote())));
            row.setFabricante(row.getFabricante());
            if (row.getImunobiologico().getId().equals(VacinacaoConstants.BCG_ID)) {
                vacinacaoPanel.refreshFormValueComunicanteHanseniase();
                row.getImunobiologico().setComunicanteHanseniase(provider.getHanseniaseValue());
            }
        }
    }

    /**
     * Mutates the given row objects before handing the list to the base class, so every BCG row
     * carries the provider's current hanseniase value. An empty list just reaches super, and a
     * null list throws in the loop.
     */
    @Override
    public void setFieldValue(final List<VacinaRowItem> value) {
        for (VacinaRowItem row : value) {
            if (row.getImunobiologico().getId().equals(VacinacaoConstants.BCG_ID)) {
                row.getImunobiologico().setComunicanteHanseniase(provider.getHanseniaseValue());
            }
        }
        super.setFieldValue(value);
    }
    
    /**
     * Carries the nine combo presenters alongside the inherited column definitions. The
     * constructor copies the presenters once, so changing them here after construction does not
     * affect an existing list.
     */
    public static class Attributes extends EditableComponentFlexList.Attributes {

        private TypedComboPresenter<ImunobiologicoSelectDto> imunobiologicoComboPresenter;

        private TypedComboPresenter<EstrategiaVacinacaoSelectDto> estrategiaComboPresenter;

        private TypedComboPresenter<DoseImunobiologicoSelectDto> doseImunobiologicoComboPresenter;

        private TypedComboPresenter<FabricanteSelectDto> fabricanteComboPresenter;

        private TypedComboPresenter<GrupoAtendimentoVacinacaoSelectDto> grupoAtendimentoComboPresenter;

        private TypedComboPresenter<ViaAdministracaoSelectDto> viaAdministracaoComboPresenter;

        private TypedComboPresenter<LocalAplicacaoSelectDto> localAplicacaoComboPresenter;

        private TypedComboPresenter<CboSelectDto> cboPrescritorComboPresenter;

        private TypedComboPresenter<CidSelectDto> cid10MotivoIndicacaoPresenter;

        /**
         * Plain accessors. The constructor reads these, so they must be set before the list is
         * built.
         */
        public TypedComboPresenter<ImunobiologicoSelectDto> getImunobiologicoComboPresenter() {
            return imunobiologicoComboPresenter;
        }

        public TypedComboPresenter<EstrategiaVacinacaoSelectDto> getEstrategiaComboPresenter() {
            return estrategiaComboPresenter;
        }

        public TypedComboPresenter<DoseImunobiologicoSelectDto> getDoseImunobiologicoComboPresenter() {
            return doseImunobiologicoComboPresenter;
        }

        public TypedComboPresenter<FabricanteSelectDto> getFabricanteComboPresenter() {
            return fabricanteComboPresenter;
        }

        public TypedComboPresenter<GrupoAtendimentoVacinacaoSelectDto> getGrupoAtendimentoComboPresenter() {
            return grupoAtendimentoComboPresenter;
        }

        public TypedComboPresenter<ViaAdministracaoSelectDto> getViaAdministracaoComboPresenter() {
            return viaAdministracaoComboPresenter;
        }

        public TypedComboPresenter<LocalAplicacaoSelectDto> getLocalAplicacaoComboPresenter() {
            return localAplicacaoComboPresenter;
        }

        public TypedComboPresenter<CboSelectDto> getCboPrescritorComboPresenter() {
            return cboPrescritorComboPresenter;
        }

        public TypedComboPresenter<CidSelectDto> getCid10MotivoIndicacaoPresenter() {
            return cid10MotivoIndicacaoPresenter;
        }

        /**
         * Plain setters. A presenter left unset reaches the panel as null.
         */
        public void setImunobiologicoComboPresenter(final TypedComboPresenter<ImunobiologicoSelectDto> imunobiologicoComboPresenter) {
            this.imunobiologicoComboPresenter = imunobiologicoComboPresenter;
        }

        public void setEstrategiaComboPresenter(final TypedComboPresenter<EstrategiaVacinacaoSelectDto> estrategiaComboPresenter) {
            this.estrategiaComboPresenter = estrategiaComboPresenter;
        }

        public void setDoseImunobiologicoComboPresenter(final TypedComboPresenter<DoseImunobiologicoSelectDto> doseImunobiologicoComboPresenter) {
            this.doseImunobiologicoComboPresenter = doseImunobiologicoComboPresenter;
        }

        public void setFabricanteComboPresenter(final TypedComboPresenter<FabricanteSelectDto> fabricanteComboPresenter) {
            this.fabricanteComboPresenter = fabricanteComboPresenter;
        }

        public void setGrupoAtendimentoComboPresenter(final TypedComboPresenter<GrupoAtendimentoVacinacaoSelectDto> grupoAtendimentoComboPresenter) {
            this.grupoAtendimentoComboPresenter = grupoAtendimentoComboPresenter;
        }

        public void setViaAdministracaoComboPresenter(final TypedComboPresenter<ViaAdministracaoSelectDto> viaAdministracaoComboPresenter) {
            this.viaAdministracaoComboPresenter = viaAdministracaoComboPresenter;
        }

        public void setLocalAplicacaoComboPresenter(final TypedComboPresenter<LocalAplicacaoSelectDto> localAplicacaoComboPresenter) {
            this.localAplicacaoComboPresenter = localAplicacaoComboPresenter;
        }

        public void setCboPrescritorComboPresenter(final TypedComboPresenter<CboSelectDto> cboPrescritorComboPresenter) {
            this.cboPrescritorComboPresenter = cboPrescritorComboPresenter;
        }

        public void setCid10MotivoIndicacaoPresenter(final TypedComboPresenter<CidSelectDto> cid10MotivoIndicacaoPresenter) {
            this.cid10MotivoIndicacaoPresenter = cid10MotivoIndicacaoPresenter;
        }
    }
}
