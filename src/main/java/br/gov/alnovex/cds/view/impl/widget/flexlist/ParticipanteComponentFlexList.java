/*
 * Keeps the participant rows of a ParticipantePanel editor and reports each rise or fall in the
 * count of rows with avaliação alterada. It reports through two listeners read from its
 * Attributes. An added row, an edit that flips the flag, and a deleted row each trigger at most
 * one call. Edits also broadcast the edited row's PNCT answers. Both listeners are read once in
 * the constructor and must be set whenever a row may carry the flag.
 */
package br.gov.alnovex.cds.view.impl.widget.flexlist;

import br.gov.braretro.common.validation.FormValidator;
import br.gov.braretro.view.impl.databinding.converter.BooleanStringFieldConverter;
import br.gov.braretro.view.impl.databinding.converter.DateStringFieldConverter;
import br.gov.braretro.view.impl.widget.flexlist.RowData;
import br.gov.braretro.view.impl.widget.listingdetail.EditableComponentFlexList;
import br.gov.alnovex.cds.view.impl.widget.compositeformfield.ParticipantePanel;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atividadecoletiva.MParticipanteRowItem;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atividadecoletiva.ParticipanteRowItem;
import br.gov.bradebex.esus.cds.common.api.user.validator.participanterowitem.ParticipanteRowItemValidator;

import com.lantanor.core.IPeEventListener;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.core.api.WidgetFormField;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * List of the participants of an atividade coletiva: a ParticipantePanel with its "Adicionar"
 * button, and the participants added. A participant with avaliação alterada added, or removed,
 * calls the avaliacaoAlteradaAdded (avaliacaoAlteradaRemoved) listener; starting to edit a row
 * fires ALTERAR_PNCT with its PNCT answers (cessou_habito_fumar, abandonou_grupo).
 */
public class ParticipanteComponentFlexList extends EditableComponentFlexList<ParticipanteRowItem> {

    /**
     * Event type fired by onClickEditar, used both as the event name and as the type inside the
     * PeEventObject.
     */
    public static final Integer ALTERAR_PNCT = 10061;

    private final IPeEventListener avaliacaoAlteradaAdded;
    private final IPeEventListener avaliacaoAlteradaRemoved;

    private ParticipantePanel panel;

    /**
     * attrs is extended with the seven columns and then read for the listeners; both fields are
     * set before initialize.
     */
    public ParticipanteComponentFlexList(Attributes attrs) {
        super(getDefaultAttrs(attrs));
        this.avaliacaoAlteradaAdded = attrs.getAvaliacaoAlteradaAdded();
        this.avaliacaoAlteradaRemoved = attrs.getAvaliacaoAlteradaRemoved();
        initialize();
    }

    /**
     * Mutates the given Attributes, so each list needs its own. Widths come from
     * ParticipantePanel's constants, so the columns line up with the editor's fields.
     */
    private static Attributes getDefaultAttrs(Attributes attrs) {
        attrs.addRowData(new RowData<String>("CPF", MParticipanteRowItem.meta.cpf, ParticipantePanel.CPF_CNS_WIDTH, null));
        attrs.addRowData(new RowData<Boolean>("Não possui CPF", MParticipanteRowItem.meta.naoPossuiCpf, ParticipantePanel.NAO_POSSUI_CPF_WIDTH,
                new BooleanStringFieldConverter()));
        attrs.addRowData(new RowData<String>("CNS", MParticipanteRowItem.meta.cns, ParticipantePanel.CPF_CNS_WIDTH, null));
        attrs.addRowData(new RowData<Date>("Data de nascimento", MParticipanteRowItem.meta.dataNascimento, ParticipantePanel.DATA_NASCIMENTO_WIDTH,
                new DateStringFieldConverter()));
        attrs.addRowData(new RowData<Boolean>("Avaliação alterada", MParticipanteRowItem.meta.avaliacaoAlterada, ParticipantePanel.AVALIACAO_WIDTH,
                new BooleanStringFieldConverter()));
        attrs.addRowData(new RowData<Double>("Peso (kg)", MParticipanteRowItem.meta.peso, ParticipantePanel.PESO_WIDTH, null));
        attrs.addRowData(new RowData<Double>("Altura (cm)", MParticipanteRowItem.meta.altura, ParticipantePanel.ALTURA_WIDTH, null));
        return attrs;
    }

    /**
     * Null until createComponent has run.
     */
    public ParticipantePanel getPanel() {
        return panel;
    }

    /**
     * Forwards to the editor panel, so it needs createComponent to have run.
     */
    public void setIdentificacaoRequired(boolean identificacaoRequired) {
        panel.setIdentificacaoRequired(identificacaoRequired);
    }

    @Override
    protected WidgetFormField<ParticipanteRowItem> createComponent() {
        panel = new ParticipantePanel();
        return panel;
    }

    @Override
    protected FormValidator<ParticipanteRowItem> getValidator() {
        return ParticipanteRowItemValidator.newInstance();
    }

    @Override
    protected void afterAddRow(ParticipanteRowItem row) {
        // Boolean.TRUE.equals treats null as false, so a row with no answer triggers nothing.
        if (Boolean.TRUE.equals(row.getAvaliacaoAlterada())) {
            avaliacaoAlteradaAdded.handleEvent(new PeEventObject(this));
        }
    }

    @Override
    protected void afterEditRow(ParticipanteRowItem row) {
        // editingEntry is the row as it was before the edit.
        boolean antes = Boolean.TRUE.equals(editingEntry.getAvaliacaoAlterada());
        // Example: a flag that is false before and true after calls the added listener once, and
        // true to false calls the removed one. An unchanged flag, including null to false, calls
        // neither.
        boolean depois = Boolean.TRUE.equals(row.getAvaliacaoAlterada());
        if (depois && !antes) {
            avaliacaoAlteradaAdded.handleEvent(new PeEventObject(this));
        } else if (antes && !depois) {
            avaliacaoAlteradaRemoved.handleEvent(new PeEventObject(this));
        }
    }

    @Override
    public void deleteRow(ParticipanteRowItem row) {
        // Deletes first, then reports, so the removed listener sees the list without the row.
        super.deleteRow(row);
        if (Boolean.TRUE.equals(row.getAvaliacaoAlterada())) {
            avaliacaoAlteradaRemoved.handleEvent(new PeEventObject(this));
        }
    }

    @Override
    public void onClickEditar(ParticipanteRowItem row) {
        super.onClickEditar(row);
        // Values may be null; HashMap keeps null values under these keys.
        Map<String, Object> pnct = new HashMap<String, Object>();
        pnct.put("cessou_habito_fumar", row.getCessouHabitoFumar());
        pnct.put("abandonou_grupo", row.getAbandonouGrupo());
        // Fired after super.onClickEditar returns, so listeners act once the base edit has begun.
        fireEvent(ALTERAR_PNCT, new PeEventObject(this, ALTERAR_PNCT, pnct));
    }

    /**
     * The listeners that the list calls as participants with avaliação alterada come and go.
     */
    public static class Attributes extends EditableComponentFlexList.Attributes {

        /**
         * Called with an event whose source is the list, once per row that gains the flag by add
         * or edit.
         */
        private IPeEventListener avaliacaoAlteradaAdded;
        /**
         * Called once per row that loses the flag, by edit or delete.
         */
        private IPeEventListener avaliacaoAlteradaRemoved;

        public IPeEventListener getAvaliacaoAlteradaAdded() {
            return avaliacaoAlteradaAdded;
        }

        public void setAvaliacaoAlteradaAdded(IPeEventListener avaliacaoAlteradaAdded) {
            this.avaliacaoAlteradaAdded = avaliacaoAlteradaAdded;
        }

        public IPeEventListener getAvaliacaoAlteradaRemoved() {
            return avaliacaoAlteradaRemoved;
        }

        public void setAvaliacaoAlteradaRemoved(IPeEventListener avaliacaoAlteradaRemoved) {
            this.avaliacaoAlteradaRemoved = avaliacaoAlteradaRemoved;
        }
    }
}
