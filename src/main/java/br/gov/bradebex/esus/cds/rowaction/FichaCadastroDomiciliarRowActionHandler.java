package br.gov.bradebex.esus.cds.rowaction;

import br.gov.braretro.common.row.action.RowAction;
import br.ufsc.bridge.pec.backend.module.Resources;

/**
 * Row actions of the listing of cadastros domiciliares: besides the usual ones, FAMILIAS lists the
 * cadastros individuais of the household and ATUALIZAR starts a new cadastro from the row's.
 */
public class FichaCadastroDomiciliarRowActionHandler extends FichaCdsRowActionHandler<FichaCadastroDomiciliarRowActionHandler.FichaCadastroDomiciliarRowAction> {

    private static final long serialVersionUID = 1L;

    public enum FichaCadastroDomiciliarRowAction implements RowAction {
        /**
         * Only FAMILIAS overrides getHint. Its position, between EXCLUIR and ATUALIZAR, is the
         * position getActions gives it.
         */
        VISUALIZAR, EDITAR, EXCLUIR, FAMILIAS {
            @Override
            public String getHint() {
                return "Famílias";
            }
        },
        ATUALIZAR
    }

    public FichaCadastroDomiciliarRowActionHandler() {
        // Same resource as the household history listing, so both follow the same permissions for
        // these actions.
        super(FichaCadastroDomiciliarRowAction.class, Resources.cds.cadastroDomiciliar);
    }
}
