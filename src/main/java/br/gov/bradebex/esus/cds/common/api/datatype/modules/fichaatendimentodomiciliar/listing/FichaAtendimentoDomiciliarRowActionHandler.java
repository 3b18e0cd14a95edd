/*
 * Declares the three row actions of the home care listing and hands their enum class, together
 * with the fichaAtendimentoDomiciliar resource, to FichaCdsRowActionHandler.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.fichaatendimentodomiciliar.listing;

import br.gov.braretro.common.row.action.RowAction;
import br.gov.bradebex.esus.cds.rowaction.FichaCdsRowActionHandler;
import br.ufsc.bridge.pec.backend.module.Resources;

/**
 * Row actions of the listing of fichas de atendimento domiciliar and of its child rows.
 */
public class FichaAtendimentoDomiciliarRowActionHandler extends FichaCdsRowActionHandler<FichaAtendimentoDomiciliarRowActionHandler.FichaAtendimentoDomiciliarRowAction> {

    private static final long serialVersionUID = 1L;

    /**
     * Adding a constant here also widens the action type of FichaAtendimentoDomiciliarRowItem,
     * since this enum is that row's type argument.
     */
    public enum FichaAtendimentoDomiciliarRowAction implements RowAction {
        VISUALIZAR, EDITAR, EXCLUIR
    }

    public FichaAtendimentoDomiciliarRowActionHandler() {
        super(FichaAtendimentoDomiciliarRowAction.class, Resources.cds.fichaAtendimentoDomiciliar);
    }
}
