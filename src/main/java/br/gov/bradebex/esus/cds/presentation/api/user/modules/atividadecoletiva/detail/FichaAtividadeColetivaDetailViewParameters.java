/*
 * Holds the lists and presenters that the code building the atividade coletiva view passes in
 * through setters and that the view reads back through getters. All seven instance fields start
 * null, and each setter stores its argument unchanged, without checks or copies.
 * profissionalPresenter and responsavelPresenter have the same type, so only the field chosen
 * tells the two headers apart.
 */
package br.gov.bradebex.esus.cds.presentation.api.user.modules.atividadecoletiva.detail;

import br.gov.braretro.presentation.api.detail.ErpBaseDetailViewParameters;
import br.gov.bradebex.esus.cds.common.api.enums.atividadecoletiva.CdsPraticasTemaSaudeDbEnum;
import br.gov.bradebex.esus.cds.presentation.api.user.headerficha.BaseHeaderFichaCdsPresenter;
import br.gov.bradebex.esus.cds.presenter.lookup.CnesAcademiaSaudeTypedComboPresenter;
import br.gov.bradebex.esus.typedcombopresenter.InepTypedComboPresenter;
import br.gov.bradebex.esus.typedcombopresenter.ProcedimentoSelectDtoTypedComboPresenter;

import java.util.List;

/**
 * Parameters of the view of the detail of one ficha de atividade coletiva: the themes and practices
 * offered, and the presenters of its header (responsible), its participant professionals and its
 * combos.
 */
public class FichaAtividadeColetivaDetailViewParameters extends ErpBaseDetailViewParameters {

    /**
     * Serialization version of this class; instances serialized under another value are rejected
     * when read back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * temasParaSaude and praticasEmSaude both hold CdsPraticasTemaSaudeDbEnum values; nothing here
     * stops one value from sitting in both lists or checks which list a value belongs to.
     */
    private List<CdsPraticasTemaSaudeDbEnum> temasParaSaude;
    private List<CdsPraticasTemaSaudeDbEnum> praticasEmSaude;
    private BaseHeaderFichaCdsPresenter profissionalPresenter;
    /**
     * Same type as profissionalPresenter; passing one presenter object to both setters makes the
     * two headers share it.
     */
    private BaseHeaderFichaCdsPresenter responsavelPresenter;
    private CnesAcademiaSaudeTypedComboPresenter cnesComboPresenter;
    private InepTypedComboPresenter inepTypedComboPresenter;
    private ProcedimentoSelectDtoTypedComboPresenter procedimentoTypedComboPresenter;

    public List<CdsPraticasTemaSaudeDbEnum> getTemasParaSaude() {
        return temasParaSaude;
    }

    public void setTemasParaSaude(final List<CdsPraticasTemaSaudeDbEnum> temasParaSaude) {
        this.temasParaSaude = temasParaSaude;
    }

    public List<CdsPraticasTemaSaudeDbEnum> getPraticasEmSaude() {
        return praticasEmSaude;
    }

    /**
     * Keeps the caller's list itself, so later changes the caller makes to it show through
     * getPraticasEmSaude.
     */
    public void setPraticasEmSaude(final List<CdsPraticasTemaSaudeDbEnum> praticasEmSaude) {
        this.praticasEmSaude = praticasEmSaude;
    }

    public BaseHeaderFichaCdsPresenter getProfissionalPresenter() {
        return profissionalPresenter;
    }

    public void setProfissionalPresenter(final BaseHeaderFichaCdsPresenter profissionalPresenter) {
        this.profissionalPresenter = profissionalPresenter;
    }

    public BaseHeaderFichaCdsPresenter getResponsavelPresenter() {
        return responsavelPresenter;
    }

    public void setResponsavelPresenter(final BaseHeaderFichaCdsPresenter responsavelPresenter) {
        this.responsavelPresenter = responsavelPresenter;
    }

    public CnesAcademiaSaudeTypedComboPresenter getCnesComboPresenter() {
        return cnesComboPresenter;
    }

    public void setCnesComboPresenter(final CnesAcademiaSaudeTypedComboPresenter cnesComboPresenter) {
        this.cnesComboPresenter = cnesComboPresenter;
    }

    public InepTypedComboPresenter getInepTypedComboPresenter() {
        return inepTypedComboPresenter;
    }

    public void setInepTypedComboPresenter(final InepTypedComboPresenter inepTypedComboPresenter) {
        this.inepTypedComboPresenter = inepTypedComboPresenter;
    }

    public ProcedimentoSelectDtoTypedComboPresenter getProcedimentoTypedComboPresenter() {
        return procedimentoTypedComboPresenter;
    }

    /**
     * Accepts null like every setter here, and getProcedimentoTypedComboPresenter then returns
     * null.
     */
    public void setProcedimentoTypedComboPresenter(final ProcedimentoSelectDtoTypedComboPresenter procedimentoTypedComboPresenter) {
        this.procedimentoTypedComboPresenter = procedimentoTypedComboPresenter;
    }
}
