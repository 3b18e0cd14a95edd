/*
 * Binds the shared CdsListingRow to the procedures row action type and row item, adding no
 * behaviour of its own.
 */
package br.gov.alnovex.cds.view.impl.root.user.procedimentos.listing;

import br.gov.alnovex.cds.view.impl.root.user.common.CdsListingRow;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.FichaProcedimentosRowItem;
import br.gov.bradebex.esus.cds.rowaction.FichaProcedimentosRowActionHandler;

public class FichaProcedimentosListingRow
        extends
        CdsListingRow<FichaProcedimentosRowActionHandler.FichaProcedimentosRowAction, FichaProcedimentosRowItem> {

}
