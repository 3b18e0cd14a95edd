/*
 * Bundles what the cadastro individual detail view is given when it opens: the presenter that
 * drives its header, the typed presenters behind its selection combos, a converter for the
 * traditional community combo, and two behaviour flags. Each value is only stored by its setter
 * and returned by its getter, with no validation, defaulting or cross-checking between fields.
 * Presenter fields therefore stay null and flags stay false until whoever builds the parameters
 * sets them, so they should be filled before the view reads them.
 */
package br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastroindividual.detail;

import br.gov.braretro.presentation.api.detail.ErpBaseDetailViewParameters;
import br.gov.braretro.presentation.api.listing.dtoconverter.DtoPresenterConverter;
import br.gov.bradebex.esus.cds.presentation.api.user.headerficha.BaseHeaderFichaCdsPresenter;
import br.gov.bradebex.esus.povocomunidadetradicional.PovoComunidadeTradicionalSelectDto;
import br.gov.bradebex.esus.typedcombopresenter.CboSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.typedcombopresenter.LocalidadeSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.typedcombopresenter.PaisSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.typedcombopresenter.PovoComunidadeTradicionalSelectDtoTypedComboPresenter;

/**
 * Parameters of the view of the detail of one cadastro individual: the presenters of its header
 * and combos, whether it updates a citizen, and whether the socio-educational pilot is on.
 */
public class CadastroIndividualDetailViewParameters extends ErpBaseDetailViewParameters {

    private static final long serialVersionUID = 1L;

    /**
     * All presenter fields start null and are replaced only through their setters, with no null
     * check; a view that reads one before it is set gets null.
     */
    private BaseHeaderFichaCdsPresenter baseHeaderFichaCdsPresenter;
    private PaisSelectDtoTypedComboPresenter presenterPais;
    private LocalidadeSelectDtoTypedComboPresenter presenterLocalidade;
    private CboSelectDtoTypedComboPresenter cboPresenter;
    private PovoComunidadeTradicionalSelectDtoTypedComboPresenter povoComunidadePresenter;
    /**
     * Turns a traditional community select DTO into a String and is typed to match the items of
     * povoComunidadePresenter, but it is a separate field, so setting that presenter does not set
     * this converter.
     */
    private DtoPresenterConverter<PovoComunidadeTradicionalSelectDto, String> povoComunidadeDtoConverter;
    /**
     * A Java boolean field defaults to false, so parameters built without calling setAtualizar
     * describe a cadastro that does not update a citizen.
     */
    private boolean atualizar;
    /**
     * Also false until set, so the socio-educational pilot stays off unless the builder turns it
     * on explicitly.
     */
    private boolean flagPilotoSocioeducativo;

    public BaseHeaderFichaCdsPresenter getBaseHeaderFichaCdsPresenter() {
        return baseHeaderFichaCdsPresenter;
    }

    public void setBaseHeaderFichaCdsPresenter(final BaseHeaderFichaCdsPresenter baseHeaderFichaCdsPresenter) {
        this.baseHeaderFichaCdsPresenter = baseHeaderFichaCdsPresenter;
    }

    public PaisSelectDtoTypedComboPresenter getPresenterPais() {
        return presenterPais;
    }

    public void setPresenterPais(final PaisSelectDtoTypedComboPresenter presenterPais) {
        this.presenterPais = presenterPais;
    }

    public LocalidadeSelectDtoTypedComboPresenter getPresenterLocalidade() {
        return presenterLocalidade;
    }

    public void setPresenterLocalidade(final LocalidadeSelectDtoTypedComboPresenter presenterLocalidade) {
        this.presenterLocalidade = presenterLocalidade;
    }

    public CboSelectDtoTypedComboPresenter getCboPresenter() {
        return cboPresenter;
    }

    public void setCboPresenter(final CboSelectDtoTypedComboPresenter cboPresenter) {
        this.cboPresenter = cboPresenter;
    }

    public PovoComunidadeTradicionalSelectDtoTypedComboPresenter getPovoComunidadePresenter() {
        return povoComunidadePresenter;
    }

    public void setPovoComunidadePresenter(final PovoComunidadeTradicionalSelectDtoTypedComboPresenter povoComunidadePresenter) {
        this.povoComunidadePresenter = povoComunidadePresenter;
    }

    public DtoPresenterConverter<PovoComunidadeTradicionalSelectDto, String> getPovoComunidadeDtoConverter() {
        return povoComunidadeDtoConverter;
    }

    public void setPovoComunidadeDtoConverter(final DtoPresenterConverter<PovoComunidadeTradicionalSelectDto, String> povoComunidadeDtoConverter) {
        this.povoComunidadeDtoConverter = povoComunidadeDtoConverter;
    }

    public boolean isAtualizar() {
        return atualizar;
    }

    public void setAtualizar(final boolean atualizar) {
        this.atualizar = atualizar;
    }

    public boolean isFlagPilotoSocioeducativo() {
        return flagPilotoSocioeducativo;
    }

    /**
     * Plain assignment with no side effect: nothing here notifies the view, so a change after the
     * view has read the flag is not pushed to it by this class.
     */
    public void setFlagPilotoSocioeducativo(final boolean flagPilotoSocioeducativo) {
        this.flagPilotoSocioeducativo = flagPilotoSocioeducativo;
    }
}
